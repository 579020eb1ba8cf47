/*
 * Singleton UiState for an error. All ErrorState instances compare equal, share one fixed hash
 * code and print as "Error".
 */
package pion.tech.hotspot2.framework.presentation.common;

public final class ErrorState extends UiState {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 195565983;
    }

    @Override
    public String toString() {
        return "Error";
    }

    /**
     * Shared instance that callers pass instead of creating new objects.
     */
    public static final ErrorState INSTANCE = new ErrorState();
}
