package norterex;

/**
 * Lines added and removed by an entry against its base.
 */
final class DiffInfo
{
    private final int linesAdded;
    private final int linesRemoved;

    public DiffInfo( int linesAdded, int linesRemoved ) {
        this.linesAdded = linesAdded;
        this.linesRemoved = linesRemoved;
    }

    public int getLinesAdded() {
        return linesAdded;
    }

    public int getLinesRemoved() {
        return linesRemoved;
    }
}
