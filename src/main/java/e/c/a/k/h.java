// Joins R8's e.c.a.k.h (ImageHeaderParserUtils' anonymous OrientationReader over a marked InputStream)
// to Glide's public ImageHeaderParserUtils.getOrientation, asked with the one parser.
package e.c.a.k;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public final class h implements OrientationReader {
  private final InputStream inputStream;
  private final ArrayPool arrayPool;

  public h(InputStream inputStream, ArrayPool arrayPool) {
    this.inputStream = inputStream;
    this.arrayPool = arrayPool;
  }

  @Override public int a(ImageHeaderParser parser) throws IOException {
    return ImageHeaderParserUtils.getOrientation(Collections.singletonList(parser), inputStream, arrayPool);
  }
}
