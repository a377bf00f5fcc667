// Joins R8's e.c.a.k.e_2 (ImageHeaderParserUtils' anonymous TypeReader over a marked InputStream)
// to Glide's public ImageHeaderParserUtils.getType, asked with the one parser. The stream is
// already mark-capable here, so Glide needs no array pool to wrap it.
package e.c.a.k;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public final class e_2 implements TypeReader {
  private final InputStream inputStream;

  public e_2(InputStream inputStream) {
    this.inputStream = inputStream;
  }

  @Override public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
    return ImageHeaderParserUtils.getType(Collections.singletonList(parser), inputStream, null);
  }
}
