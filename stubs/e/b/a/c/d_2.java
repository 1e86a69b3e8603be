package e.b.a.c;

/**
 * Stand-in for the consent SDK's request parameters, made by the builder a. With no consent server
 * here, nothing reads them.
 */
public class d_2 {
    public static class a {
        /** Tags the user as under the age of consent; the stand-in keeps no tag. */
        public a b(boolean underAgeOfConsent) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
