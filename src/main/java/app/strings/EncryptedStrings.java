/*
 * Holds seventeen public string constants plus a key field, each set once during class
 * initialization. The key and stringOne through stringNine are built straight from byte arrays in
 * their field initializers, while stringTen through stringSeventeen are blank finals that the
 * static block fills with the output of StringCipher.decrypt, always passing decryptionKey as the
 * key. The JVM runs field initializers and the static block in textual order, so the key is ready
 * before the first decrypt call. No field is a compile-time constant, so the first read of any of
 * them, even stringOne, runs the whole initialization, including every decrypt call in the block.
 */
package app.strings;

import app.crypto.StringCipher;

// String constants; most are decrypted with decryptionKey when the class loads.
public class EncryptedStrings {

    /**
     * Passed as the second argument to every StringCipher.decrypt call in the static block. It
     * must stay declared above that block, because Java runs static initializers in textual order.
     * Reading a static field by its simple name in a static initializer that comes before the
     * field's declaration is a compile-time error, so moving this field below the block would stop
     * the class from compiling.
     */
    public static final String decryptionKey = new String(new byte[]{});

    /**
     * The String(byte[]) constructor decodes these bytes with the platform default charset, with
     * no call to StringCipher. Any non-ASCII bytes placed in these arrays therefore give text that
     * depends on the JVM's charset. Each new String call makes a distinct object, so callers must
     * compare these fields with equals; == is false even against an equal literal.
     */
    public static final String stringOne = new String(new byte[]{});
    public static final String stringTwo = new String(new byte[]{});
    public static final String stringThree = new String(new byte[]{});
    public static final String stringFour = new String(new byte[]{});
    public static final String stringFive = new String(new byte[]{});
    public static final String stringSix = new String(new byte[]{});
    public static final String stringSeven = new String(new byte[]{});
    public static final String stringEight = new String(new byte[]{});
    public static final String stringNine = new String(new byte[]{});
    /**
     * Java requires the static block to assign each of these blank finals exactly once before it
     * ends. Dropping an assignment or adding a second one is a compile-time error. Before its
     * assignment runs, a field holds null, and only code called from inside the block itself,
     * through recursive initialization, could see that null.
     */
    public static final String stringTen;
    public static final String stringEleven;
    public static final String stringTwelve;
    public static final String stringThirteen;
    public static final String stringFourteen;
    public static final String stringFifteen;
    public static final String stringSixteen;
    public static final String stringSeventeen;

    static {
        new String(new byte[]{});
        // The calls run one after another on the thread that initializes the class. If any decrypt
        // call throws, initialization stops at that call and the first accessor gets
        // ExceptionInInitializerError. Every later use of the class then fails with
        // NoClassDefFoundError, and any blank final whose assignment comes after the failing call
        // is never set.
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        // stringTen through stringFifteen take the results of six consecutive decrypt calls, each
        // wrapped by the String constructor. Which constructor overload is chosen depends on the
        // type StringCipher.decrypt returns; if it returns a byte array, the default-charset rule
        // noted for the plain fields applies here too.
        stringTen = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        stringEleven = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        stringTwelve = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        stringThirteen = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        stringFourteen = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        stringFifteen = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{},
                decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        // stringSixteen and stringSeventeen are set only after every earlier call in the block has
        // returned normally, so they are the last blank finals assigned. JVM class initialization
        // holds other threads back until the block finishes, so no reader on another thread sees
        // either field before it is set.
        stringSixteen = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        stringSeventeen = new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
        // Only after this last call returns does the class count as initialized; until then any
        // other thread touching EncryptedStrings waits.
        new String(StringCipher.decrypt(new byte[]{}, decryptionKey));
    }
}
