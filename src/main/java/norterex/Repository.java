/*
 * Immutable holder of a repository's root directory.
 */
package norterex;

import java.io.File;

final class Repository
{
    private final File root;

    public Repository( File root ) {
        this.root = root;
    }

    public File getRoot() {
        return root;
    }
}
