/*
 * Keys feed their identity bytes into a MessageDigest and must implement equals and hashCode
 * consistently. CHARSET fixes text encoding at UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
   Charset CHARSET = Charset.forName("UTF-8");
   void updateDigest(MessageDigest messageDigest);
   @Override
   boolean equals(Object obj);
   @Override
   int hashCode();
}
