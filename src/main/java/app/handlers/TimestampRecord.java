package app.handlers;

public final class TimestampRecord {
    public long expiresAt;
    public long createdAt;
    public int width;
    public int height;
    public int density;
}
