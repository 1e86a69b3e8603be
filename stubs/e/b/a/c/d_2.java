package e.b.a.c;

/**
 * Stand-in for the consent SDK's request parameters, made by the builder a.
 */
public class d_2 {
    final boolean underAgeOfConsent;

    private d_2(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static class a {
        private boolean underAgeOfConsent;

        /** Tags the user as under the age of consent. */
        public a b(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public d_2 a() {
            return new d_2(underAgeOfConsent);
        }
    }
}
