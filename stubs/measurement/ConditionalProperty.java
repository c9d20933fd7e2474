// Stand-in for a conditional user property: the property it sets.
package measurement;

public class ConditionalProperty {
    public final UserAttribute userAttribute;

    public ConditionalProperty(UserAttribute userAttribute) {
        this.userAttribute = userAttribute;
    }
}
