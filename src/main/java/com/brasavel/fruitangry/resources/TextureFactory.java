/*
 * Loads one texture pack from the gfx/ assets and builds AndEngine tiled regions out of its
 * numbered sub-regions. loadTexturePack must run first, because every other method reads
 * texturePack and regionLibrary, and a parse failure is only logged. The range methods use whole
 * sub-regions as tiles. createRotatedTiledRegion slices one sub-region into a grid, and
 * combineTiledRegions joins several such grids into one region.
 */
package com.brasavel.fruitangry.resources;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public class TextureFactory
{
  public static int DEFAULT_TILE_COUNT = 15;
  private TexturePack texturePack;
  private TexturePackTextureRegionLibrary regionLibrary;

  public TextureRegion getRegion(int id)
  {
    return this.regionLibrary.get(id);
  }

  /**
   * Start and end are both inclusive, so start 3 and end 5 give the three tiles 3, 4 and 5; an end
   * of start minus one gives an empty region.
   */
  public TiledTextureRegion createRegionRange(int start, int end)
  {
    TexturePackTextureRegion[] regions = new TexturePackTextureRegion[end - start + 1];
    int index = 0;
    while (start <= end)
    {
      regions[index] = this.regionLibrary.get(start);
      start++;
      index++;
    }
    return new TiledTextureRegion(this.texturePack.getTexture(), regions);
  }

  /**
   * The horizontal count becomes the column count and the vertical count the row count, so
   * arguments 2 and 3 cut the region into three columns by two rows, six tiles.
   */
  public TiledTextureRegion createRotatedTiledRegion(int id, int verticalTileCount, int horizontalTileCount)
  {
    TexturePackTextureRegion region = this.regionLibrary.get(id);
    region.isRotated();
    return TiledTextureRegion.create(region.getTexture(), (int)region.getTextureX(), (int)region.getTextureY(), (int)region.getWidth(), (int)region.getHeight(), horizontalTileCount, verticalTileCount, region.isRotated());
  }

  /**
   * Extra ids are appended after the range in the given order, e.g. range 3 to 5 with extras {9,
   * 1} gives tiles 3, 4, 5, 9, 1.
   */
  public TiledTextureRegion createRegionRangeWithExtras(int start, int end, int[] extraSprites)
  {
    TexturePackTextureRegion[] regions = new TexturePackTextureRegion[end - start + 1 + extraSprites.length];
    int index = 0;
    while (start <= end)
    {
      regions[index] = this.regionLibrary.get(start);
      start++;
      index++;
    }
    for (int i = 0; i < extraSprites.length; i++)
      regions[index++] = this.regionLibrary.get(extraSprites[i]);
    return new TiledTextureRegion(this.texturePack.getTexture(), regions);
  }

  /**
   * The three arrays are read in parallel by index, so the count arrays must be at least as long
   * as ids. Grids of 2 and 3 tiles merge into five tiles, with the first grid first.
   */
  public TiledTextureRegion combineTiledRegions(int[] ids, int[] verticalTileCounts, int[] horizontalTileCounts)
  {
    List<TiledTextureRegion> regions = new ArrayList<TiledTextureRegion>();
    int totalTileCount = 0;
    for (int i = 0; i < ids.length; i++)
    {
      TiledTextureRegion region = createRotatedTiledRegion(ids[i], verticalTileCounts[i], horizontalTileCounts[i]);
      regions.add(region);
      totalTileCount += region.getTileCount();
    }
    ITextureRegion[] mergedRegions = new ITextureRegion[totalTileCount];
    int index = 0;
    for (TiledTextureRegion region : regions)
    {
      for (int i = 0; i < region.getTileCount(); i++)
      {
        mergedRegions[index] = region.getTextureRegion(i);
        index++;
      }
    }
    return new TiledTextureRegion(this.texturePack.getTexture(), mergedRegions);
  }

  public void loadTexturePack(Engine engine, Context context, String packName)
  {
    try
    {
      TexturePackLoader loader = new TexturePackLoader(context.getAssets(), engine.getTextureManager());
      this.texturePack = loader.loadFromAsset("gfx/" + packName, "gfx/");
      this.regionLibrary = this.texturePack.getTexturePackTextureRegionLibrary();
      this.texturePack.getTexture().load();
    }
    catch (TexturePackParseException e)
    {
      Log.e("Factory", e.getMessage(), e);
    }
  }
}
