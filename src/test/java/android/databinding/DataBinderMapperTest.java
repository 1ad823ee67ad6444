/*
 * Walks every layout in R.layout, keeps those the generated DataBinderMapper maps, and inflates
 * each through DataBindingUtil. It checks that each inflation returns a binding whose class name
 * is the layout name in upper camel case followed by "Binding", and that exactly 82 layouts were
 * mapped.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renvirix.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The rule the data binding layer rests on: every layout the mapper names inflates into its binding class. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // Inflates under the app's theme rather than the bare application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapper mapper = new DataBinderMapper();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The mapper is looked up by the key "layout/<name>_0". A result of 0 marks a layout
            // without a binding, which is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) continue;
            mapped++;
            // A throwaway FrameLayout parent gives the root its layout params, and attachToRoot
            // false keeps the result detached from it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
            assertNotNull(name, binding);
            // For example, activity_main must produce ActivityMainBinding.
            assertEquals(name, camel(name) + "Binding", binding.getClass().getSimpleName());
        }
        // The fixed count makes the test fail whenever a binding layout is added to or dropped
        // from the mapper, until the number is updated.
        assertEquals(82, mapped);
    }

    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        // Upper-cases the first character of each part split on "_", so each part must be
        // non-empty.
        for (String part : name.split("_")) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return sb.toString();
    }
}
