package app.handlers;

/**
 * The settings row: createdAt = install date, width = install version, height = trial openings,
 * density = purchased (1), expiresAt = the decrypted installation key (trial end; 0 none, 1 burned).
 */
public final class TimestampRecord {
    public long expiresAt;
    public long createdAt;
    public int width;
    public int height;
    public int density;
}
