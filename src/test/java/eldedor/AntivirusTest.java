/*
 * Robolectric tests of the antivirus side: the splash's choice between the licence screen and the
 * scan, the licence buttons, the scan's rows, the problem factory, JSON round trips and the
 * adapter item getters. Each test first resets the AppData singleton by reflection, so stored
 * preferences are read afresh as on a new start. setUp registers CAMERA as a dangerous permission,
 * so isDangerous reports it.
 */
package eldedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evsatia.cleaner.antivirus.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowPackageManager packages = shadowOf(context.getPackageManager());

	// Each test is a new start of the app: the one AppData is made anew from its context.
	private static void restart() throws Exception {
		Field instance = AppData.class.getDeclaredField("_instance");
		// The field is private, so access must be opened before it is set; it is static, hence the
		// null target.
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Before
	public void setUp() throws Exception {
		restart();
		PermissionInfo camera = new PermissionInfo();
		camera.name = "android.permission.CAMERA";
		// PROTECTION_DANGEROUS with no flag bits, so the activity's masked check sees it as
		// dangerous.
		camera.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
		packages.addPermissionInfo(camera);
	}

	private void install(String packageName, String... permissions) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.requestedPermissions = permissions;
		packages.installPackage(info);
	}

	private static Intent waitForNext(Activity activity) throws InterruptedException {
		// Polls up to 100 times, 100 ms apart, so it gives up after about ten seconds and returns
		// null.
		for (int i = 0; i < 100; i++) {
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(100);
		}
		return null;
	}

	@Test
	public void splashOpensEulaUntilAcceptedThenAntivirus() throws Exception {
		Activity left = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A splash finished at once must start nothing; this is checked at the end, after the
		// others had time to run.
		left.finish();
		Intent next = waitForNext(Robolectric.buildActivity(SplashActivity.class).setup().get());
		assertEquals(EulaActivity.class.getName(), next.getComponent().getClassName());
		// NO_HISTORY keeps the licence screen out of the back stack once it is left.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		// Set without a restart, so the next splash reads this same instance.
		AppData.getInstance(context).setEulaAccepted(true);
		next = waitForNext(Robolectric.buildActivity(SplashActivity.class).setup().get());
		assertEquals(AntivirusActivity.class.getName(), next.getComponent().getClassName());
		assertNull(shadowOf(left).getNextStartedActivity());
	}

	@Test
	public void eulaAcceptStoresAndOpensAntivirusDeclineOnlyCloses() throws Exception {
		Activity eula = Robolectric.buildActivity(EulaActivity.class).setup().get();
		eula.findViewById(R.id.decline).performClick();
		assertTrue(eula.isFinishing());
		assertNull(shadowOf(eula).getNextStartedActivity());
		assertFalse(AppData.getInstance(context).getEulaAccepted());

		eula = Robolectric.buildActivity(EulaActivity.class).setup().get();
		eula.findViewById(R.id.accept).performClick();
		assertTrue(eula.isFinishing());
		assertEquals(AntivirusActivity.class.getName(), shadowOf(eula).getNextStartedActivity().getComponent().getClassName());
		// Dropping the instance before reading proves the value came from the stored preferences,
		// not from memory.
		restart();
		assertTrue(AppData.getInstance(context).getEulaAccepted());
	}

	@Test
	public void scanListsDangerousAppUsbDebuggingAndUnknownSources() {
		install("com.example.camera", "android.permission.CAMERA");
		install("com.example.quiet", "android.permission.INTERNET");
		// ADB and unknown sources both on make both system checks report, so the camera app gives
		// the third row; the INTERNET-only app is not dangerous and gives none.
		Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
		Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
		ListView results = (ListView) Robolectric.buildActivity(AntivirusActivity.class).setup().get().findViewById(R.id.results);
		assertEquals(3, results.getAdapter().getCount());
		String[] rows = new String[3];
		for (int i = 0; i < 3; i++) {
			// Rows are taken from getView as the list would draw them: system rows in check order,
			// then the app, whose shown label here equals its package name.
			rows[i] = ((TextView) results.getAdapter().getView(i, null, results)).getText().toString();
		}
		assertEquals(context.getString(R.string.usb_problem), rows[0]);
		assertEquals(context.getString(R.string.unknown_app_problem), rows[1]);
		assertEquals("com.example.camera", rows[2]);
	}

	@Test
	public void scanOfCleanDeviceSaysNothingFound() {
		Activity scan = Robolectric.buildActivity(AntivirusActivity.class).setup().get();
		assertEquals(0, ((ListView) scan.findViewById(R.id.results)).getAdapter().getCount());
		assertEquals(View.VISIBLE, scan.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void factoryKnowsThreeKeysOnly() {
		ProblemFactory factory = new ProblemFactory();
		assertTrue(factory.createInstance("app") instanceof AppProblem);
		assertTrue(factory.createInstance("usb") instanceof DebugUSBEnabledProblem);
		// "virus" is not a key, so createInstance must throw IllegalArgumentException; fail()
		// catches a silent return.
		assertTrue(factory.createInstance("unknownApp") instanceof UnknownAppEnabledProblem);
		try {
			factory.createInstance("virus");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void problemsRoundTripThroughJsonFiles() throws Exception {
		IProblem[] problems = { new AppProblem("com.example.camera", new HashSet<PermissionData>(
				Collections.singleton(new PermissionData("android.permission.CAMERA", 1)))),
				new DebugUSBEnabledProblem(), new UnknownAppEnabledProblem() };
		for (IProblem problem : problems) {
			// Each problem is written to its own temp file, read back as text and rebuilt through
			// the factory from its "type" key. It is then compared by its rebuilt JSON, which
			// covers the app problem's permission list.
			File file = File.createTempFile("problem", ".json");
			problem.writeToJSON(file.getPath());
			JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			IProblem loaded = new ProblemFactory().createInstance(json.getString("type"));
			loaded.loadFromJSON(json);
			assertEquals(problem.getClass(), loaded.getClass());
			assertEquals(problem.buildJSONObject().toString(), loaded.buildJSONObject().toString());
		}
	}

	@Test
	public void appIsDangerousOnlyWithLevelOnePermission() {
		HashSet<PermissionData> permissions = new HashSet<PermissionData>();
		permissions.add(new PermissionData("android.permission.INTERNET", 0));
		assertFalse(new AppProblem("com.example.quiet", permissions).isDangerous());
		permissions.add(new PermissionData("android.permission.CAMERA", 1));
		assertTrue(new AppProblem("com.example.quiet", permissions).isDangerous());
		// The same name with level 0 is a second element, so PermissionData equality includes the
		// level, and the set holds 2.
		permissions.add(new PermissionData("android.permission.CAMERA", 0));
		assertEquals(2, permissions.size());
	}

	@Test
	public void appProblemExistsWhileInstalled() {
		install("com.example.camera", "android.permission.CAMERA");
		AppProblem problem = new AppProblem("com.example.camera", new HashSet<PermissionData>());
		assertTrue(problem.problemExists(context));
		// Once removed, getPackageInfo throws NameNotFoundException, which problemExists turns
		// into false.
		packages.removePackage("com.example.camera");
		assertFalse(problem.problemExists(context));
	}

	@Test
	public void adapterItemTypesAndTypedGetters() {
		// A no-argument AppProblem is enough, since only the type and getters are checked.
		ResultsAdapterProblemItem app = new ResultsAdapterProblemItem(new AppProblem());
		ResultsAdapterProblemItem usb = new ResultsAdapterProblemItem(new DebugUSBEnabledProblem());
		assertEquals(IResultsAdapterItem.ResultsAdapterItemType.AppMenace, app.getType());
		assertEquals(IResultsAdapterItem.ResultsAdapterItemType.SystemMenace, usb.getType());
		assertTrue(app.getAppProblem() != null && usb.getSystemProblem() != null);
		try {
			// Asking an item for the other kind of problem throws ClassCastException, so callers
			// check getType first, as the activity's getView does.
			app.getSystemProblem();
			fail();
		} catch (ClassCastException expected) {
		}
		try {
			usb.getAppProblem();
			fail();
		} catch (ClassCastException expected) {
		}
	}
}
