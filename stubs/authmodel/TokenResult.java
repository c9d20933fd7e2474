// Stand-in for GetTokenResult: a user's ID token.
package authmodel;

public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
