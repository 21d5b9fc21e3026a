/*
 * Shows the mobiles layout as its screen and has no behaviour beyond inflating it.
 */
package dallevel.mangal.delmanzalarshod;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MobilesActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mobiles);
	}
}
