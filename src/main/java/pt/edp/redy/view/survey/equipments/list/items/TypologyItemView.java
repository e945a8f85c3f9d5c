/*
 * Custom row for one typology (a Section): it inflates the list item layout, binds a
 * TypologyItemViewModel to it, and shows the section's categories in a nested RecyclerView through
 * CategoryAdapter. Data enters through bindSurvey or addCategory and reaches the view model. A
 * change to the view model's children field then triggers showCategories, which hands a copy of
 * the list to the adapter. Each adapter row is a CategoryViewHolder with its own
 * CategoryItemViewModel. Check box clicks on a row go straight to the EquipmentItemListener given
 * at construction.
 */
package pt.edp.redy.view.survey.equipments.list.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.CategoryItemBinding;
import pt.edp.redy.databinding.SurveyEquipmentListItemBinding;
import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Section;
import pt.edp.redy.view.utils.DrawableLoader;

public class TypologyItemView extends FrameLayout {

  /**
   * Despite its name, this field holds the adapter of the nested category list, not a callback.
   */
  private CategoryAdapter       listener;
  private TypologyItemViewModel viewModel;

  public TypologyItemView(@NonNull final Context context, final EquipmentItemListener listener) {
    super(context);
    init(listener);
  }

  public TypologyItemView(@NonNull final Context context) {
    super(context);
    // Passes null, so neither the view model nor the adapter has a listener to call.
    init(null);
  }

  void init(final EquipmentItemListener listener) {
    final SurveyEquipmentListItemBinding binding = SurveyEquipmentListItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    viewModel = new TypologyItemViewModel();
    viewModel.setNavigator(listener);
    // Registered before any bind, so that every later children change, from bindSurvey or
    // addCategory, rebuilds the nested list.
    viewModel.children.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable observable, int i) {
        showCategories(viewModel.children.get());
      }
    });
    binding.setViewModel(viewModel);
    // Applies the binding immediately, so the layout reflects the view model before the first
    // frame.
    binding.executePendingBindings();

    this.listener = new CategoryAdapter(listener);
    binding.tipsList.setLayoutManager(new LinearLayoutManager(getContext()));
    // The item count changes whenever categories arrive, so the list is not treated as fixed size.
    binding.tipsList.setHasFixedSize(false);
    binding.tipsList.setAdapter(this.listener);
    // With nested scrolling off, the inner list scrolls with its parent rather than on its own.
    binding.tipsList.setNestedScrollingEnabled(false);
  }

  private void showCategories(final Collection<Assessment> items) {
    // Null or empty children leave the adapter's previous rows on screen instead of clearing them.
    if(items == null || items.isEmpty()) {
      return;
    }
    // A copy is passed because updateCategory edits the section's own list in place, which would
    // otherwise change the adapter's data under it.
    listener.setItems(new ArrayList<Assessment>(items));
  }

  public void bindSurvey(final Section typology) {
    // The string resource serves as the summary format, which refresh fills with the answered and
    // total counts.
    viewModel.bind(typology, getContext().getString(R.string.x_out_of_x_equipments));
    // Passes the section's subtitle as the image source, with setIcon as the callback that
    // receives the drawable.
    DrawableLoader.loadImageWidth(getContext(), typology.getSubtitle(), viewModel::setIcon);
  }

  public String getTypologyId() {
    // Returns the typology code stored by bind; the view model method called here only reads
    // typologyId.
    return viewModel.showLoading();
  }

  public void addCategory(final Assessment category) {
    // The view model replaces an equal category or appends a new one, then refreshes, and that
    // refresh rebuilds this view's list.
    viewModel.updateCategory(category);
  }

  /**
   * A holder keeps one CategoryItemViewModel for its whole life; rebinding only swaps the category
   * and resets the observable fields.
   */
  public static class CategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until bindCategory runs, so a click before the first bind hands null to the listener.
     */
    private Assessment                  category  = null;
    private final CategoryItemViewModel viewModel = new CategoryItemViewModel();
    private final CategoryItemBinding   binding;

    public CategoryViewHolder(@NonNull final CategoryItemBinding binding, @NonNull final EquipmentItemListener listener) {
      super(binding.getRoot());
      viewModel.setNavigator(listener);
      this.binding = binding;
      // By the time the click listener runs, the check box has already toggled, so isChecked
      // reports the new state.
      binding.checkBox.setOnClickListener(view -> onItemClick(binding, listener, view));
      binding.setViewModel(viewModel);
      binding.executePendingBindings();
    }

    private void onItemClick(final CategoryItemBinding binding, final EquipmentItemListener listener, final View view) {
      // A box that has just become checked is reported as an item click with the row view; one
      // that has just been unchecked is reported as a check change.
      if(binding.checkBox.isChecked()) {
        listener.onItemClick(binding.getRoot(), category);
      } else {
        listener.onCheckChanged(binding.checkBox, category);
      }
    }

    public void bindCategory(final Assessment category) {
      this.category = category;
      viewModel.bindItem(category);
      // Applies the new values at once, so a recycled row does not briefly show the previous
      // category.
      binding.executePendingBindings();
    }
  }

  public static class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until the first setItems.
     */
    private       List<Assessment>    items    = Collections.emptyList();
    private EquipmentItemListener listener;

    public CategoryAdapter(@NonNull final EquipmentItemListener listener) {
      this.listener = listener;
    }

    void setItems(@NonNull final List<Assessment> items) {
      this.items = items;
      // There is no diffing, so every visible row is rebound on each update.
      notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CategoryViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
      final CategoryItemBinding binding  = CategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
      return new CategoryViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, final int position) {
      holder.bindCategory(items.get(position));
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public void onViewRecycled(@NonNull final CategoryViewHolder holder) {
      // Marks every binding expression dirty, so a reused holder re-evaluates all of them on its
      // next bind.
      holder.binding.invalidateAll();
      super.onViewRecycled(holder);
    }

  }

}
