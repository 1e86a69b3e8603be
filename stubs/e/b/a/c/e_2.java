package e.b.a.c;

/**
 * Stand-in for the consent SDK's error; a() gives its text.
 */
public class e_2 {
    private final String message;

    public e_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
