/*
 * Runs a camera barcode screen that turns a scanned code into a product search and returns the
 * first hit. Each decoded code reaches handleResult, which filters by format, extracts an article
 * number with extractArticul and, when one is found, starts searchByBarcode. The outcome comes
 * back to handleProducts or handleSearchError. A found product is written to itemSelectionResult
 * and the screen closes. Other outcomes either resume the camera preview for another scan or, from
 * the no-connection dialog, close the screen. The camera follows onResume, onPause and onStop, and
 * pending searches are disposed in onDestroy.
 */
package ru.telbevia.app.presentation.uijava.scanner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.App;
import ru.telbevia.app.R;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.presentation.global.base.BaseActivity;
import ru.telbevia.app.presentation.utills.CommonUtils;
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper;
import ru.telbevia.app.presentation.utills.extension.AlertTemplateUtils;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.ProductSmall;
import ru.telbevia.domain.models.domain.SearchMethod;
import ru.telbevia.domain.models.domain.SortParams;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private static final String logTag = ScannerActivity.class.getSimpleName();

    /**
     * Наш объект, который выводит изображение с камеры.
     */
    private ZXingScannerView scannerView;
    /**
     * The wait dialog is built in onCreate and shown once a supported code is read. It is
     * dismissed on each exit from the search: empty extraction, results or error.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the search subscriptions so onDestroy can dispose them. A disposed search no longer
     * calls handleProducts or handleSearchError.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the article from the latest scan. It is cleared at the start of each handleResult and
     * sent as the query text in both analytics search events.
     */
    String searchText;
    /**
     * Injected holder that receives the chosen product just before the screen closes.
     */
    ItemSelectionResult itemSelectionResult;
    Analytics analytics;

    private void disposeSubscriptions() {
        disposables.dispose();
    }

    private void hideProgress() {

        progressDialog.dismiss();
    }

    /**
     * Извлечение артикула из распознанной строки.
     *
     * @param format формат
     * @param text строка
     * @return артикул
     */
    private String extractArticul(BarcodeFormat format, String text) {
        // EAN-13 text is returned as is. For QR and Data Matrix, lookbehinds find the first run of
        // 4 to 8 digits directly after "(01)" or after the case-insensitive search URL part,
        // leaving the prefix out of the match. Example: "(01)36476" gives "36476";
        // "(01)1234567890" gives "12345678" because the match stops at 8 digits; "(01)123" gives
        // "" since 3 digits are too few. Any other format also yields "", which handleResult
        // treats as a failed read.
        Pattern pattern;
        Matcher matcher;

        // EAN_13 раскодирован полностью
        if (format == BarcodeFormat.EAN_13) {
            return text;
        }
        if (format == BarcodeFormat.QR_CODE || format == BarcodeFormat.DATA_MATRIX) {

            // Если это QR_CODE, то в нем искомый текст находится в виде:
            // 1) следующих друг за другом 4 или более цифр после последовательности (01), например: (01)36476
            // 2) как артикул в строке, в качестве GET параметра, т.е. .../search/?search=36476

            pattern = Pattern.compile("(?:(?<=\\(01\\))|(?<=(?i:store.example/search/\\?search=)))[0-9]{4,8}");
            matcher = pattern.matcher(text);

            if (matcher.find()) {
                return matcher.group();
            }
        }
        // неудачная распознавание.
        return "";
    }

    /**
     * Проверка, что формат штрихкода подходит для поиска.
     *
     * @param format штрихкод
     * @return подходит или нет
     */
    private boolean isSupportedFormat(BarcodeFormat format) {
        // This must list the same formats that extractArticul handles. A format accepted here but
        // not there would always extract an empty string.
        return (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.QR_CODE || format == BarcodeFormat.DATA_MATRIX);
    }

    /**
     * This is the retry button of the no-connection dialog. handleSearchError does not resume the
     * preview on a connection error, so this is what lets scanning continue.
     */
    private Unit restartScanning() {
        scannerView.resumeCameraPreview(this);
        return null;
    }

    /**
     * This is the cancel button of that dialog. It leaves the screen without storing a selection.
     */
    private Unit closeScreen() {
        finish();
        return null;
    }

    /**
     * Callback passed to AlertTemplateUtils.createAlertDialog that fills in the dialog's two
     * buttons.
     */
    private Unit showNoConnectionDialog(AlertDialogHelper builder) {
        builder.positiveButton(getString(R.string.restart_connection), this::restartScanning);
        builder.negativeButton(getString(R.string.dialog_cancel), this::closeScreen);
        return null;
    }

    private static void addArticul (ArrayList<String> articuls, ProductSmall product) {
        articuls.add(product.getArticul());
    }
    /**
     * The two extras are read back under the same keys in onCreate and handleProducts. The screen
     * is stored by enum name so PageType.valueOf can restore it, which means lastScreen must be
     * non-null.
     */
    public static Intent createIntent(@NonNull Context context, int orientationStatus, PageType lastScreen) {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("ORIENTATION_STATUS", orientationStatus);
        intent.putExtra("ARG_LAST_SCREEN", lastScreen.name());
        return intent;
    }

    /**
     * ConnectException and UnknownHostException get a dialog whose buttons retry or close, and the
     * preview is resumed only by the retry button. Any other error shows a not-found message and
     * resumes scanning at once.
     */
    private void handleSearchError (@NonNull Throwable error) {
        hideProgress();

        // проверяем не произошла ли ошибка из-за отсутствующего соединения с интернетом
        if (error instanceof ConnectException || error instanceof UnknownHostException) {
            AlertTemplateUtils.createAlertDialog (this,
                            this.getString(R.string.no_connection),false, "",false,  this::showNoConnectionDialog)
                    .show();
        } else {
            // общая ошибка обработки штрихкода
            CommonUtils.showMessage(this, R.string.scanner_product_not_found);
            scannerView.resumeCameraPreview(this);
        }
    }

    private void handleProducts (@NonNull List<ProductSmall> searchResult) {
        hideProgress();
        PageType lastScreen;
        // A missing extra makes valueOf throw on null, and an unknown name also throws. Both cases
        // fall back to PageType.Main.
        try {
            lastScreen = PageType.valueOf(getIntent().getStringExtra("ARG_LAST_SCREEN"));
        } catch (Exception e) {
            lastScreen = PageType.Main;
        }
        // With at least one result, a success event is logged and the first product, in the
        // popular-sort order requested by searchByBarcode, is selected. With none, a not-found
        // message and event are emitted and scanning resumes.
        if (searchResult.size() > 0) {
            ArrayList<String> articuls = new ArrayList<>();
            searchResult.forEach((product) -> addArticul(articuls, product));
            analytics.searchEvent(lastScreen, SearchMethod.BARCODE, "Нет ошибок", true, searchText, "", "product", false);
            selectProductAndClose(searchResult.get(0));
        } else {
            CommonUtils.showMessage(this, R.string.scanner_product_not_found);
            analytics.searchEvent(lastScreen, SearchMethod.BARCODE, "Товар не найден", false, searchText, "nd", "nd", false);
            scannerView.resumeCameraPreview(this);
        }
    }

    /**
     * Метод поиска артикула с помощью штрихкода.
     *
     * @param searchTerm  поисковый запрос
     * @param currentPage номер страницы, которую необходимо загрузить
     * @param typeRequest тип запроса
     */
    private void searchByBarcode(String searchTerm, int currentPage, int typeRequest) {
        // Requests page currentPage of the product search sorted by popularity; handleResult
        // always passes page 1 and type 0. Keeping the subscription in disposables lets onDestroy
        // cancel it.
        disposables.add(
                this.dataManager.searchProducts(
                        searchTerm,
                        SortParams.POPULAR.getSortBy(),
                        SortParams.POPULAR.getSortType(),
                        "",
                        currentPage, typeRequest)
                        .subscribe(this::handleProducts, this::handleSearchError)
        );
    }

    private void selectProductAndClose (ProductSmall selectedProduct) {
        // finish() returns right away, so the product is still written to itemSelectionResult on
        // the next line.
        finish();
        itemSelectionResult.setSelectedItem(selectedProduct);
    }

    private void showProgress() {
        progressDialog.show();
    }

    /**
     * searchText is cleared first so a failed read cannot leave the previous article in place.
     * Unsupported formats and codes without an article resume the preview directly. Only a usable
     * article starts a search, and the progress dialog then stays up until handleProducts or
     * handleSearchError dismisses it. Example: a QR code with no "(01)" prefix and no search URL
     * part extracts "", so the progress is hidden and scanning resumes.
     */
    @Override
    public void handleResult(Result rawResult) {
        Log.v(logTag, rawResult.getText()); // Основный текст штрихкода
        Log.v(logTag, rawResult.getBarcodeFormat().toString()); // Формат штрихкода
        searchText = "";

        // штрихкоды бывают разных форматов, проверяем являются ли штрихкоды поддерживаемыми
        if (isSupportedFormat(rawResult.getBarcodeFormat())) {
            // проверяем можно ли выделить артикул из штрихкода, например из QR_CODE.
            showProgress();
            searchText = extractArticul(rawResult.getBarcodeFormat(), rawResult.getText());
            if (!searchText.isEmpty()) {
                searchByBarcode(searchText, 1, 0);
            } else {
                hideProgress();
                scannerView.resumeCameraPreview(this);
            }
        } else {
            // формат считанного штрихкода не поддерживается
            scannerView.resumeCameraPreview(this);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so analytics and itemSelectionResult are set before trackScreen
        // below or any scan uses them.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scanner);

        progressDialog = new ProgressDialog(this, R.style.CianDialogMobile);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        analytics.trackScreen (PageType.SearchByBarcode);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleText = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);

        // выводим иконку на кнопке назад белым цветом
        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white);
        backArrow.setColorFilter(ContextCompat.getColor(this, R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The viewfinder is customized with the laser line on, border alpha 0 and a mask colour
        // taken from resources.
        scannerView = new ZXingScannerView(this){
            @Override
            protected IViewFinder createViewFinder(Context context) {
                ViewFinderView viewFinderView = new ViewFinderView(context);
                viewFinderView.setLaserEnabled(true);
                viewFinderView.setBorderAlpha(0);
                viewFinderView.setBorderColor(0xffff0000);
                viewFinderView.setMaskColor(getResources().getColor(R.color.color_alpha));
                return viewFinderView;
            }
        }
        ;
        scannerView.setAutoFocus(true);

        // список форматов штрихкодов для сканера
        //noinspection serial,NullableProblems
        List<BarcodeFormat> list = new List<BarcodeFormat>() {
            @Override
            public void add(int index, BarcodeFormat element) {

            }

            @Override
            public boolean addAll(int index, Collection<? extends BarcodeFormat> c) {
                return false;
            }

            @Override
            public void clear() {

            }

            @Override
            public boolean contains(Object o) {
                return false;
            }

            @Override
            public boolean containsAll(Collection<?> c) {
                return false;
            }

            @Override
            public boolean add(BarcodeFormat barcodeFormat) {
                return false;
            }

            @Override
            public BarcodeFormat get(int index) {
                return null;
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }

            @Override
            public boolean isEmpty() {
                return false;
            }

            @Override
            public Iterator<BarcodeFormat> iterator() {
                return null;
            }

            @Override
            public BarcodeFormat remove(int index) {
                return null;
            }

            @Override
            public BarcodeFormat set(int index, BarcodeFormat element) {
                return null;
            }

            @Override
            public int lastIndexOf(Object o) {
                return 0;
            }

            @Override
            public ListIterator<BarcodeFormat> listIterator() {
                return null;
            }

            @Override
            public boolean remove(Object o) {
                return false;
            }

            @Override
            public boolean removeAll(Collection<?> c) {
                return false;
            }

            @Override
            public boolean retainAll(Collection<?> c) {
                return false;
            }

            @Override
            public int size() {
                return 0;
            }

            @Override
            public List<BarcodeFormat> subList(int fromIndex, int toIndex) {
                return null;
            }

            @NonNull
            @Override
            public Object[] toArray() {
                return new Object[0];
            }

            @Override
            public boolean addAll(@NonNull Collection<? extends BarcodeFormat> c) {
                return false;
            }

            @NonNull
            @Override
            public ListIterator<BarcodeFormat> listIterator(int index) {
                return null;
            }

            @NonNull
            @Override
            public <T> T[] toArray(@NonNull T[] a) {
                return null;
            }
        };
        list.add(BarcodeFormat.DATA_MATRIX);
        list.add(BarcodeFormat.QR_CODE);
        list.add(BarcodeFormat.EAN_13);
        scannerView.setFormats(list);

        // The orientation code defaults to 1 when the intent has no extra. Phones always lock to
        // NOSENSOR. Tablets also replace line breaks in the title with spaces, then map 0, 1, 8
        // and 9 to landscape, portrait, reverse landscape and reverse portrait; any other code
        // keeps NOSENSOR. Example: a tablet launched with 8 ends in reverse landscape, while one
        // launched with 5 stays NOSENSOR.
        int orientationStatus = getIntent().getIntExtra("ORIENTATION_STATUS", 1);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        } else {
            titleText.setText(titleText.getText().toString().replace("\n", " "));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

            if (orientationStatus == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationStatus == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientationStatus == 8) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (orientationStatus == 9) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            }
        }

        ViewGroup contentFrame = findViewById(R.id.content_frame);

        contentFrame.addView(scannerView);
    }

    /**
     * Stops the camera again after onPause and onStop, then disposes subscriptions so no search
     * callback reaches this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        scannerView.stopCameraPreview();
        scannerView.stopCamera();
        disposeSubscriptions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow acts exactly like the system back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The camera is released whenever the screen leaves the foreground. onResume restarts it with
     * this activity as the result handler.
     */
    @Override
    public void onPause() {
        super.onPause();

        scannerView.stopCameraPreview();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers this activity to receive decoded codes before opening the camera. This pairs
        // with the stops in onPause and onStop.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onStop() {
        super.onStop();

        scannerView.stopCameraPreview();
        scannerView.stopCamera();
    }
}
