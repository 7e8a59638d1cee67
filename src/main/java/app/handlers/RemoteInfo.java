/*
 * Holds a replaceable label and four fixed strings, all set by the constructor.
 */
package app.handlers;

public final class RemoteInfo
{
    public String label;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public RemoteInfo(String label, String first, String second, String third, String fourth)
    {
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
