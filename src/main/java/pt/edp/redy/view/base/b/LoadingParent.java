package pt.edp.redy.view.base.b;

/**
 * Host that shows a loading state for its fragments.
 */
public interface LoadingParent {
    void setLoading(boolean loading);
}
