/*
 * Inflates the app's own layouts through DataBindingUtil under the app theme and checks what the
 * generated bindings and DataBinderMapperImpl do. Ids and included rows must be wired in document
 * order, and variables must reach the views only through a binding pass. The mapper must check the
 * root tag against the layout it is asked for. Each test inflates fresh views, so no binding is
 * shared between tests.
 */
package com.dalratra.cpuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.FragmentFeedbackBinding;
import app.databinding.ItemInfoBinding;
import app.model.ItemInfo;

/** The data-binding stand-in with the app's own layouts, mapper and binding classes. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * The inflater is wrapped in the app theme so theme attributes used by the layouts resolve
     * during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cpuz));

    @Test
    public void includedRowsAreBoundInOrderAndLabelledByTheContainingPass() {
        FragmentFeedbackBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, null, false);
        binding.executePendingBindings();

        assertEquals(R.id.et_feedback, binding.feedbackInput.getId());
        assertEquals(R.id.btn_submit_feedback, binding.submitButton.getId());
        // An included binding points back at the binding that contains it.
        assertSame(binding, binding.improveDesign.mContainingBinding);
        // the four item_feedback includes, in document order, each with its own label
        assertEquals("Design", binding.designOption.textView.getText().toString());
        assertEquals("Experience", binding.experienceOption.textView.getText().toString());
        assertEquals("Functionality", binding.functionalityOption.textView.getText().toString());
        assertEquals("Performance", binding.performanceOption.textView.getText().toString());
        ViewGroup options = (ViewGroup) binding.improveDesign.getRoot().getParent();
        // The performance row is the fourth child of the parent that holds the design row, so the
        // includes keep layout order.
        assertSame(binding.improvePerformance.getRoot(), options.getChildAt(3));
        // The root carries its binding as a tag under R.id.dataBinding, which is how the binding
        // is found again from the view.
        assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
    }

    @Test
    public void variableShowsAfterExecutePendingBindingsOrTheQueuedPass() {
        ItemInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_info, null, false);

        binding.setInfo(new ItemInfo("Model", "Pixel"));
        binding.executePendingBindings();
        assertEquals("Model", binding.titleView.getText().toString());
        assertEquals("Pixel", binding.valueView.getText().toString());
        assertEquals(R.id.divider, binding.divider.getId());

        // without an explicit call the pass posted to the main thread writes the new value
        binding.setInfo(new ItemInfo("Brand", "Google"));
        // Setting the variable only queues a pass, so the old text stays until the main looper
        // runs it.
        assertEquals("Pixel", binding.valueView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Google", binding.valueView.getText().toString());
    }

    @Test
    public void mapperRejectsAMissingOrForeignRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // a bound root has its tag cleared, so binding it again is refused
        ItemInfoBinding bound = DataBindingUtil.inflate(inflater, R.layout.item_info, null, false);
        try {
            // The tag was cleared when the first binding was made, so a second bind of the same
            // root finds nothing to check and throws.
            mapper.getDataBinder(null, bound.getRoot(), R.layout.item_info);
            fail("a root without a tag was bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // a root inflated from another layout carries that layout's tag
        View moreRow = inflater.inflate(R.layout.item_more, null, false);
        try {
            mapper.getDataBinder(null, moreRow, R.layout.item_info);
            fail("a foreign tag was accepted");
        } catch (IllegalArgumentException e) {
            // Only the start of the message is fixed; any text after the received tag is not
            // checked.
            assertTrue(e.getMessage(), e.getMessage().startsWith("The tag for item_info is invalid. Received: layout/item_more_0"));
        }
        // a layout the mapper does not list is left to other mappers
        assertNull(mapper.getDataBinder(null, moreRow, android.R.layout.simple_list_item_1));
    }
}
