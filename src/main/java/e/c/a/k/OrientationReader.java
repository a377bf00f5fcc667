// Joins R8's e.c.a.k.OrientationReader to com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
// (package-private in Glide, so only its shape is given here; a = getOrientation).
package e.c.a.k;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface OrientationReader {
  int a(ImageHeaderParser parser) throws IOException;
}
