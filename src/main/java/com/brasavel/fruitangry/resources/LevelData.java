/*
 * Holds a fixed table of 50 rows, each a three-element int array, built once when the interface is
 * first initialized and shared as a constant. Rows are indexed from 0 to 49, and what the three
 * values mean is decided by the code that reads them.
 */
package com.brasavel.fruitangry.resources;

public abstract interface LevelData
{
  /**
   * Interface fields are implicitly public static final, so createLevelData runs exactly once, at
   * class initialization. The final modifier fixes only the outer reference, so every reader
   * shares the same row arrays.
   */
  public static final int[][] LEVEL_DATA = createLevelData();

  static int[][] createLevelData()
  {
    // The outer array has exactly 50 slots and each one is filled below, so any index from 0 to 49
    // returns a row and any other index throws ArrayIndexOutOfBoundsException.
    int[][] levels = new int[50][];
    levels[0] = new int[] { 30, 0, 0 };
    levels[1] = new int[] { 22, 8, 0 };
    levels[2] = new int[] { 22, 10, 4 };
    levels[3] = new int[] { 28, 12, 0 };
    levels[4] = new int[] { 27, 12, 2 };
    levels[5] = new int[] { 25, 15, 10 };
    levels[6] = new int[] { 23, 14, 15 };
    levels[7] = new int[] { 25, 19, 15 };
    levels[8] = new int[] { 17, 20, 12 };
    levels[9] = new int[] { 24, 15, 14 };
    levels[10] = new int[] { 26, 21, 15 };
    levels[11] = new int[] { 18, 20, 13 };
    levels[12] = new int[] { 25, 16, 15 };
    levels[13] = new int[] { 27, 22, 15 };
    levels[14] = new int[] { 20, 21, 14 };
    levels[15] = new int[] { 26, 17, 16 };
    levels[16] = new int[] { 28, 23, 15 };
    levels[17] = new int[] { 21, 22, 15 };
    levels[18] = new int[] { 27, 18, 17 };
    levels[19] = new int[] { 29, 24, 15 };
    levels[20] = new int[] { 22, 23, 16 };
    levels[21] = new int[] { 21, 31, 24 };
    levels[22] = new int[] { 23, 25, 29 };
    levels[23] = new int[] { 27, 25, 21 };
    levels[24] = new int[] { 22, 34, 23 };
    levels[25] = new int[] { 25, 20, 30 };
    levels[26] = new int[] { 26, 24, 24 };
    levels[27] = new int[] { 25, 35, 24 };
    levels[28] = new int[] { 20, 25, 25 };
    levels[29] = new int[] { 25, 23, 22 };
    levels[30] = new int[] { 26, 33, 22 };
    levels[31] = new int[] { 20, 25, 25 };
    levels[32] = new int[] { 24, 23, 25 };
    levels[33] = new int[] { 28, 36, 26 };
    levels[34] = new int[] { 20, 25, 25 };
    levels[35] = new int[] { 23, 27, 24 };
    levels[36] = new int[] { 20, 38, 23 };
    levels[37] = new int[] { 20, 25, 25 };
    levels[38] = new int[] { 32, 23, 29 };
    levels[39] = new int[] { 24, 39, 28 };
    levels[40] = new int[] { 20, 25, 25 };
    levels[41] = new int[] { 33, 23, 24 };
    levels[42] = new int[] { 23, 35, 24 };
    levels[43] = new int[] { 20, 25, 25 };
    levels[44] = new int[] { 36, 25, 24 };
    levels[45] = new int[] { 24, 37, 23 };
    levels[46] = new int[] { 20, 25, 25 };
    levels[47] = new int[] { 35, 29, 27 };
    levels[48] = new int[] { 29, 29, 30 };
    levels[49] = new int[] { 36, 23, 32 };
    return levels;
  }
}
