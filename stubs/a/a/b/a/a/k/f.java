/*
 * Stand-in for the object-storage upload SDK (obfuscated package a.a.b.a.a.k), which no registry
 * here serves: the request to put one local file into the store under a key.
 */
package a.a.b.a.a.k;

public class f {
    final String objectKey;
    final String uploadFilePath;

    public f(String objectKey, String uploadFilePath) {
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }
}
