/*
 * Holds an expiry time, a token and a secret that have no setters. The nested Builder is the only
 * way to fill them; it copies its three values into a new instance on build().
 */
package sdk.base.net.open;

public class Credential {
    /**
     * -1 means no expiry was set, and the Builder starts from the same value.
     */
    private long expiresAt = -1;
    private String token;
    private String secret;

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public static class Builder {
        private long expiresAt = -1;
        private String token;
        private String secret;

        /**
         * Each call creates a new Credential, so one builder can produce several independent
         * instances.
         */
        public Credential build() {
            Credential credential = new Credential();
            credential.expiresAt = this.expiresAt;
            credential.token = this.token;
            credential.secret = this.secret;
            return credential;
        }

        public Builder setExpiresAt(final long expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }

        public Builder setToken(final String token) {
            this.token = token;
            return this;
        }

        public Builder setSecret(final String secret) {
            this.secret = secret;
            return this;
        }
    }
}
