package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming;

/** A row of the edit screens' forms (same fields as EditProgrammingViewHolderItem). */
public class EditProgrammingItem extends EditProgrammingViewHolderItem {

    public EditProgrammingItem(int type) {
        super(type);
    }
}
