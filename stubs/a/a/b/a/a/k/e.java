/*
 * Stand-in for the object-storage upload SDK (obfuscated package a.a.b.a.a.k), which no registry
 * here serves: the store's answer to a put.
 */
package a.a.b.a.a.k;

public class e {
    private final String objectKey;

    e(String objectKey) {
        this.objectKey = objectKey;
    }

    /** The key the file is stored under. */
    public String h() {
        return objectKey;
    }
}
