// Joins R8's e.c.a.k.TypeReader to com.bumptech.glide.load.ImageHeaderParserUtils.TypeReader
// (package-private in Glide, so only its shape is given here; a = getType).
package e.c.a.k;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface TypeReader {
  ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
}
