package com.brasavel.fruitangry.resources;

import java.util.Random;

public class RandomUtil
{
  private static final Random random = new Random();

  public static int randomBetween(int min, int max)
  {
    return min + random.nextInt(max - min + 1);
  }
}
