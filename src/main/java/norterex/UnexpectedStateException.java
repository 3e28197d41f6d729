/*
 * Unchecked exception with no message, thrown by Verify.notNull.
 */
package norterex;

public class UnexpectedStateException extends RuntimeException {
}
