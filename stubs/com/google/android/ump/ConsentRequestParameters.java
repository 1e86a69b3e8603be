package com.google.android.ump;

/**
 * Stand-in for the consent SDK's request parameters, made by the Builder. With no consent server
 * here, nothing reads them.
 */
public class ConsentRequestParameters {
    public static class Builder {
        /** Tags the user as under the age of consent; the stand-in keeps no tag. */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
