/*
 * A one-argument Kotlin function object bound to MainFragment. invoke takes a Category and
 * navigates the fragment's NavController with that category's id.
 */
package ui;

import androidx.navigation.fragment.NavHostFragment;

import app.model.Category;

import com.dalratra.cpuz.view.main.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a tapped category's screen. The category's id is its navigation action from Home
 * (menu.DefaultMenuItemSource).
 */
public final class CategoryClickListener
  extends Lambda<Unit>
  implements Function1<Category, Unit>
{
  public final MainFragment fragment;

  public CategoryClickListener(MainFragment fragment)
  {
    // 1 is the arity passed to Kotlin's Lambda base.
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(Category category)
  {
    // NavController throws IllegalArgumentException if the id can't be reached from the current
    // destination.
    NavHostFragment.findNavController(fragment).navigate(category.id);
    return Unit.INSTANCE;
  }
}
