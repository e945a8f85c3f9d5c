/*
 * Single-method callback type that each Medallia helper constructor takes as an argument.
 */
package pt.edp.redy.medallia;

public interface FormSubmitListener {

    void onSubmitted();
}
