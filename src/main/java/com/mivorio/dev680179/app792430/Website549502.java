/*
 * Hosts a single WebView screen. onCreate configures the view and attaches a chrome client, which
 * handles storage quota and geolocation prompts, and a page client, which routes URLs. It then
 * loads one of three things: a bundled asset page named in the launching intent, the saved state,
 * or a default URL from resources. The page client sends tel, sms, mailto, geo, market and
 * vnd.youtube links, plus those UriUtils.isAppUri accepts, to other apps through intents; ordinary
 * web links load in place. When a geolocation prompt needs runtime permission, its callback is
 * kept in fields until onRequestPermissionsResult answers it. Page start and finish toggle a
 * loading flag and the refresh menu item, and the pause and resume hooks pause and resume both the
 * WebView and cookie syncing.
 */
package com.mivorio.dev680179.app792430;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website549502 extends MivorioActivity {

	WebView webView;
	/**
	 * Position of this class in the activity class array. It is -1 until onCreate searches, and it
	 * stays -1 if no entry matches.
	 */
	int classIndex = -1;

	MenuItem refreshItem;
	private int pendingIndex = -1;
	/**
	 * When true, handleUrl sends non-web links out of the WebView, and sms/smsto no longer get
	 * their own branch.
	 */
	private boolean customSchemeHandling = false;
	private boolean pageLoading = false;
	/**
	 * Gates both the WebView's geolocation setting in onCreate and whether geolocation prompts can
	 * ever be granted.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * Drives the four zoom-related WebView settings in onCreate.
	 */
	private boolean zoomEnabled = false;

	/**
	 * Both location permissions are requested together under request code 1, which
	 * onRequestPermissionsResult matches.
	 */
	private static String[] locationPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
	/**
	 * Holds the WebView's geolocation callback and its origin while a rationale dialog or system
	 * permission request is open. onRequestPermissionsResult clears them once it has answered.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;
	private static MivorioActivity.CachedBoolean capabilityCache = new MivorioActivity.CachedBoolean();

	private final class ChromeClient extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the estimated size: a 2 MB estimate yields a 4 MB quota, which leaves
			// headroom before the next quota request.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			// The origin is allowed only when geolocation is on and both permissions are already
			// granted. The false third argument means the decision is not retained.
			if (geolocationEnabled) {
				if (ContextCompat.checkSelfPermission(Website549502.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Website549502.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					callback.invoke(origin, true, false);
				} else {
                    // Stored before any dialog or request opens, because the answer arrives later
                    // in other methods.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;
                    // A rationale is shown if either permission calls for one. OK starts the
                    // system request, while Cancel denies directly without asking the system.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Website549502.this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Website549502.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String msg = Website549502.this.getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Website549502.this, locationPermissions, 1);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        // Dismissing the dialog without pressing a button also denies, so the page
                        // does not wait for an answer forever.
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(Website549502.this).setMessage(msg);
                        // Both buttons share one listener, which tells them apart by "which"
                        builder.setPositiveButton(android.R.string.ok, listener);
                        builder.setNegativeButton(android.R.string.cancel, listener);
                        builder.setOnCancelListener(cancelListener);
                        builder.create().show();
                    } else {
                        ActivityCompat.requestPermissions(Website549502.this, locationPermissions, 1);
                    }
				}
			} else {
				// With geolocation off, every origin is refused and the refusal is not retained.
				callback.invoke(origin, false, false);
			}
		}
	}

	private final class PageClient extends WebViewClient {
		/**
		 * The last URL that was handled or let through. The about:blank branch of handleUrl uses
		 * it to retry that address.
		 */
		String lastUrl = "";

		/**
		 * Records the URI in lastUrl before trying, builds the intent through ShareIntents from
		 * the URI and scheme, and shows a toast if anything throws. Returns whether startActivity
		 * succeeded.
		 */
		private boolean launchIntentForUri(Uri uri, String scheme) {
			boolean isLaunchSuccessful = false;
			lastUrl = uri.toString();
			try {
				Intent i = ShareIntents.buildIntent(uri, scheme);
				Website549502.this.startActivity(i);
				isLaunchSuccessful = true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
			return isLaunchSuccessful;
		}

		/**
		 * Same pattern with a plain action intent. A message id of 0 means a failure shows no
		 * toast.
		 */
		private boolean launchIntentWithError(String action, Uri uri, int noAppErrorMessage) {
			boolean isLaunchSuccessful = false;
			lastUrl = uri.toString();
			try {
				Intent i = new Intent(action, uri);
				Website549502.this.startActivity(i);
				isLaunchSuccessful = true;
			} catch (Exception e) {
				if (noAppErrorMessage != 0) {
					Toast.makeText(getApplicationContext(), noAppErrorMessage, Toast.LENGTH_SHORT).show();
				}
			}
			return isLaunchSuccessful;
		}

		/**
		 * Returns true when the URL was consumed (sent to another app or re-dispatched) and false
		 * to let the WebView load it. Branches are checked in order, so app URIs take priority
		 * over the scheme checks. When customSchemeHandling is on, sms and smsto skip their own
		 * branch and reach the custom branch instead.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			boolean result = false;
			String scheme = uri.getScheme();
			String urlString = uri.toString();

			if (UriUtils.isAppUri(uri)) {
				if (!ShareIntents.launchUri(Website549502.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				result = true;
			} else if ("tel".equals(scheme)) {
				// Uses ACTION_DIAL, so the dialer opens with the number filled in rather than
				// placing a call. The number is normalized before it is rewritten.
				launchIntentWithError(Intent.ACTION_DIAL, UriRewriter.rewrite(UriUtils.normalize(uri), 5432), R.string.dialer_not_available);
				// The result is true even when no app could open the link, so the WebView never
				// tries to load these schemes itself.
				result = true;
			} else if (!customSchemeHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				launchIntentForUri(UriRewriter.rewrite(uri, 5432), scheme);
				result = true;
			} else if ("mailto".equals(scheme)) {
				launchIntentWithError(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5418), R.string.no_email_clients_configured);
				result = true;
			} else if ("geo".equals(scheme)) {
				launchIntentWithError(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5418), R.string.no_app_found_to_open_map_location);
				result = true;
			} else if ("market".equals(scheme)) {
				launchIntentWithError(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5432), R.string.no_app_found_to_open_market_link);
				result = true;
			} else if ("vnd.youtube".equals(scheme)) {
				launchIntentWithError(Intent.ACTION_VIEW, UriRewriter.rewrite(uri, 5383), R.string.no_app_found_to_open_url);
				result = true;
			} else if (customSchemeHandling) {
                Uri customUri = null;
                String customUrl = null;
                result = true;
                try {
                    if (!UriUtils.isWebUri(uri)) {
                        customUri = UriRewriter.toExternal(uri);
                        customUrl = customUri.toString();
                        try {
                            ShareIntents.openLink(view.getContext(), customUrl);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        lastUrl = customUrl;
                    } else {
                        // Let the WebView load it
                        lastUrl = urlString;
                        result = false;
                    }
                } catch (Exception e) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.shortenForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                    } else if (customUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(customUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = customUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                    }
                }
            } else if (("file:///android_asset/webkit/".equals(urlString))) {
                result = false;
            } else if ("about:blank".equalsIgnoreCase(urlString)) {
                Uri lastUri = Uri.parse(lastUrl);
                boolean isSupportedUrl = false;
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    isSupportedUrl = "mivorio".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                }
                if (isSupportedUrl) {
                    handleUrl(view, lastUri);
                } else {
                    view.loadUrl(lastUrl);
                }
                result = true;
            } else {
                // Any other URL is recorded, and false lets the WebView load it.
                lastUrl = urlString;
            }
			return result;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// The request-based overload, used from API 24 on, feeds the same routing as the
			// string overload.
			return handleUrl(view, request.getUrl());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Null or empty URLs are consumed by returning true, and they are still recorded in
			// lastUrl.
			if ((url != null) && (!url.equals(""))) {
				Uri uri = Uri.parse(url);
				return handleUrl(view, uri);
			} else {
				lastUrl = url;
				return true;
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return (super.shouldInterceptRequest(view, url));
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Refresh is disabled while a page loads. onCreateOptionsMenu checks this flag in case
			// the menu is built mid-load.
			pageLoading = true;
			disableRefreshItem();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshItem != null) {
				refreshItem.setEnabled(true);
			}
			// Flushes cookies to storage after each page finishes.
			CookieSyncManager.getInstance().sync();
		}
	}

	// Calls a no-argument WebView method by name, ignoring failures
	private void invokeWebViewMethod(String methodName) {
		// getMethod finds only public methods, so only public no-argument names can be invoked
		// here. onPause and onResume pass their own names.
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException ignored) {
			} catch (IllegalAccessException ignored) {
			} catch (InvocationTargetException ignored) {
			}
		}
	}

	@Override
	public final String[] getActivityClasses() {
		// The same array that onCreate and ActivityHelper search.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final String getActivityName() {
		return "Website";
	}

	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Website549502_activity_title);
	}

	@Override
	protected final boolean isCapabilityAvailable() {
		// Computed once and shared by all instances
		if (!capabilityCache.isSet) {
			// The result comes from whichever instance asks first. Later instances reuse that
			// answer, even if their own up target would differ.
			capabilityCache.value = Navigation.getUpTarget(this) != null;
			capabilityCache.isSet = true;
		}
		return capabilityCache.value;
	}

	@Override
	protected final void setUpContentView() {
		setContentView(R.layout.webview_main);
	}

	/**
	 * Does nothing until onCreateOptionsMenu has stored the menu item.
	 */
	protected final void disableRefreshItem() {
		if (refreshItem != null) {
			refreshItem.setEnabled(false);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new instance starts at -1, so the search runs on each create. The local variable
		// shadows the field until the final assignment. For example, with an entry "Website549502"
		// at index 0 and this class named package + ".Website549502", classIndex becomes 0.
		if (classIndex == -1) {
			String className = getClass().getName();
			String[] classNames = getResources().getStringArray(R.array.activity_000_classes);
			int classIndex = -1;
			String packageName = getPackageName() + '.';
			for (int i = 0; i < classNames.length; i++) {
				if (className.equals(packageName + classNames[i])) {
					classIndex = i;
					break;
				}
			}
			this.classIndex = classIndex;
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.show();
			actionBar.setDisplayShowTitleEnabled(true);
		}

		// Must run before onPause, onResume and onPageFinished call getInstance.
		CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The storage path is built from the package name under /data/data.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// Mixed-content mode and third-party cookie settings exist only from Lollipop on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// One flag drives built-in zoom, zoom support, overview mode and wide viewport, while the
		// on-screen zoom buttons stay hidden either way.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Handle file downloads
		webView.setDownloadListener(new DownloadListener() {

			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
				// Offers the URL and its MIME type to any app that views that type. The catch
				// below covers the case where no such app exists.
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimeType);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					// Could not find a viewer for this file type
					ShareIntents.openLink(webView.getContext(), url);
				}
			}
		});
		
		// The intent extra takes priority over saved state, which takes priority over the default
		// URL. So recreating an activity that was launched with a page extra reloads that asset
		// instead of restoring history.
		String navigationPage = "";
		Intent i = getIntent();
		if (i != null) {
			navigationPage = i.getStringExtra(ShareIntents.NAVIGATION_PAGE);
		}

		if ((navigationPage != null) && (!navigationPage.equals(""))) {
			String urlContent = "file:///android_asset/Website549502" + navigationPage;
			webView.loadUrl(urlContent);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website549502_webview_content));
		}

        findViewById(R.id.contentAdLayout);

        int contentAdSpec = com.mivorio.dev680179.app792430.ads.AdConfig.contentAdSpec;

        AdManager.loadAds();
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// Kept so the page client can enable and disable refresh as pages load.
		refreshItem = menu.findItem(R.id.refresh);
		// Covers the case where the menu is built while a page is still loading.
		if (pageLoading) {
			disableRefreshItem();
		}
		return (super.onCreateOptionsMenu(menu));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history; only with no history left does the
		// default handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Reported as handled even when there is no WebView to reload.
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the WebView through reflection and stops cookie syncing; onResume reverses both
		// steps.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1:
				// Answers only when a prompt is pending. Access is granted only if results are
				// non-empty and every entry is granted: fine granted with coarse denied gives
				// false, and an empty result array also denies.
				if ((pendingGeoCallback != null) && (pendingGeoOrigin != null)) {
					boolean granted = false;
					if (grantResults.length > 0) {
						granted = true;
						for (int grant : grantResults) {
							if (grant != PackageManager.PERMISSION_GRANTED) {
								granted = false;
								break;
							}
						}
					}
					pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
					// Cleared so that a later result cannot answer the same prompt twice.
					pendingGeoCallback = null;
					pendingGeoOrigin = null;
					break;
				}
				// No pending prompt: fall through to the default handling
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores WebView history in the same bundle that onCreate restores when no page extra is
		// present.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
