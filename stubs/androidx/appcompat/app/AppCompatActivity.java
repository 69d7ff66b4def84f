/* Stand-in for androidx AppCompatActivity (not served as a jar): a FragmentActivity, so an android.app.Activity. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
