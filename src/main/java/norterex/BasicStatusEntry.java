/*
 * Immutable entry that pairs a path with its working-tree status and a flag telling whether the
 * file's type changed; all three are fixed at construction.
 */
package norterex;

final class BasicStatusEntry
{
    private final String path;
    private final ExternalStatus externalStatus;
    private final boolean typeChanged;

    public BasicStatusEntry( String path, ExternalStatus externalStatus, boolean typeChanged ) {
        this.path = path;
        this.externalStatus = externalStatus;
        this.typeChanged = typeChanged;
    }

    public String getPath() {
        return path;
    }

    public ExternalStatus getExternalStatus() {
        return externalStatus;
    }

    public boolean isTypeChanged() {
        return typeChanged;
    }
}
