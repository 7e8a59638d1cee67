// Stand-in for Play Billing's log-level holder.
package billingutil;

public final class BillingLog {
    public static int level;
}
