/*
 * Pairs a repository with a path string. Both are kept as given and never change after
 * construction.
 */
package norterex;

final class RepositoryFile
{
    private final Repository repository;
    private final String path;

    public RepositoryFile( Repository repository, String path ) {
        this.repository = repository;
        this.path = path;
    }

    public Repository getRepository() {
        return repository;
    }

    public String getPath() {
        return path;
    }
}
