/*
 * Immutable entry that pairs a path with its working-tree status and its type status, all fixed at
 * construction.
 */
package norterex;

final class AlternateStatusEntry
{
    private final String path;
    /**
     * Working-tree state for this path.
     */
    private final ExternalStatus externalStatus;
    /**
     * Type status for this path.
     */
    private final TypeStatus typeStatus;

    public AlternateStatusEntry( String path, ExternalStatus externalStatus, TypeStatus typeStatus ) {
        this.path = path;
        this.externalStatus = externalStatus;
        this.typeStatus = typeStatus;
    }

    public String getPath() {
        return path;
    }

    public ExternalStatus getExternalStatus() {
        return externalStatus;
    }

    public TypeStatus getTypeStatus() {
        return typeStatus;
    }
}
