/*
 * A find-the-odd-cell game screen: a square grid fills with one string except for a single cell
 * that shows another, and the player must tap that cell before a fifteen-second countdown ends.
 * String pairs are parsed from an asset on a background thread into localList, and each round
 * draws and removes a random pair from usedList, widens the grid by one column up to maxSpanCount
 * and restarts the timer. A correct tap may save a new best score and advances, with an
 * interstitial activity before every round that follows a multiple of five when the ad SDK is
 * ready. A wrong tap or a timeout shows the shared dialog as a failure, and that one dialog also
 * serves as the start and win screen, its button calling reset.
 */
package com.zalrelio.zbthz.ui.main

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hss01248.dialog.ScreenUtil
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.base.BaseRVAdapter
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityPlayStartBinding
import com.zalrelio.zbthz.databinding.ActivityPlayStartRvItemBinding
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.entity.RightNormalBean
import com.zalrelio.zbthz.ui.ad.AdCpActivity
import com.zalrelio.zbthz.ui.ad.BannerControl
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.ui.adapter.GridItemDecoration
import com.zalrelio.zbthz.widget.PauseCountDownTimer
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import com.sdx.statusbar.statusbar.StatusBarUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlin.random.Random
import org.json.JSONObject

class PlayStartActivity : BaseActivityV<ActivityPlayStartBinding>() {
    /**
     * Best round count, loaded from and saved through DataUtil; it is compared with num on each
     * correct tap rather than counted up.
     */
    var score = 0
    /**
     * Both the column count and the side of the square grid; reset sets it back to 2 and nextStart
     * raises it by one per round until maxSpanCount.
     */
    var spanCount = 2
    var maxSpanCount = 14
    val list = ArrayList<String>()
    /**
     * Pairs not yet played since the last reset; initContent removes one pair per round, while
     * localList keeps the full loaded set for refilling.
     */
    val usedList = ArrayList<RightNormalBean>()
    val localList = ArrayList<RightNormalBean>()
    /**
     * Strings of the current pair; a tapped cell counts as correct when its text equals right.
     */
    private var right = "1"
    private var normal = "l"
    /**
     * Current round number, starting at 1 and shown in tvNum.
     */
    private var num = 1
    lateinit var adapter: BaseRVAdapter<String, ActivityPlayStartRvItemBinding>
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var itemDecoration: GridItemDecoration
    private lateinit var dialog: CommonDialog<DialogAgreementPrivacyBinding>
    private var disposable: Disposable? = null
    private val totalTimeCountInMilliseconds = 15 * 1000L

    private var countDownTimer: PauseCountDownTimer? = null
    private var bannerControl: BannerControl? = null
    /**
     * Set when an interstitial is launched, so that onResume starts the next round on return.
     */
    private var isPause: Boolean = false

    override fun setContentView(): ActivityPlayStartBinding {
        return ActivityPlayStartBinding.inflate(layoutInflater)
    }

    override fun init() {
        // initAdapter and initDialog run in this same main-thread call, so both are ready before
        // the main-thread callback from initData can call setJson and showStart.
        score = DataUtil.readMaxScore(mContext)
        // Installs an empty global RxJava error handler, so errors routed to the plugin handler
        // are dropped instead of rethrown.
        RxJavaPlugins.setErrorHandler { }
        StatusBarUtil.setCommonUI(this, false)
        initAdapter()
        initData()
        initDialog()
        // The banner container is only shown and filled when the ad SDK reports it is initialised.
        if (TTAdManagerHolder.sInit) {
            bannerControl = BannerControl(mContext, binding.fl)
            binding.fl.visibility = View.VISIBLE
        } else {
            binding.fl.visibility = View.GONE
        }
    }

    private fun initData() {
        // The asset is parsed off the main thread; localList and usedList are filled, and the
        // start dialog shown, on the main thread once it finishes.
        val observableOnSubscribe = ObservableOnSubscribe<List<RightNormalBean>> { emitter ->
            emitter.onNext(readJsonFromAssets("normal.json"))
            emitter.onComplete()
        }
        disposable = Observable.create(observableOnSubscribe)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setJson(it)
                showStart()
            }
    }

    /**
     * Copies the loaded pairs into localList and again into usedList, so rounds can drain usedList
     * while localList stays whole.
     */
    private fun setJson(data: List<RightNormalBean>) {
        localList.clear()
        localList.addAll(data)
        usedList.clear()
        usedList.addAll(localList)
    }

    /**
     * Reads the asset line by line, joins the lines, takes the top-level "list" array and maps it
     * with Gson; if an IOException is thrown, the empty list created first is returned.
     */
    private fun readJsonFromAssets(fileName: String): List<RightNormalBean> {
        var data: List<RightNormalBean> = ArrayList()
        val gson = Gson()
        try {
            assets.open(fileName).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                    val stringBuilder = StringBuilder()
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                    val listBean =
                        JSONObject(stringBuilder.toString()).getJSONArray("list").toString()
                    val listType: Type = object : TypeToken<List<RightNormalBean?>?>() {}.type
                    data = gson.fromJson(listBean, listType)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data
    }

    private fun initAdapter() {
        itemDecoration = GridItemDecoration(15f)
        adapter = object :
            BaseRVAdapter<String, ActivityPlayStartRvItemBinding>(mContext, this.list) {
            override fun setBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ActivityPlayStartRvItemBinding {
                return ActivityPlayStartRvItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                adapterBinding: ActivityPlayStartRvItemBinding,
                item: String, position: Int
            ) {
                adapterBinding.tvContent.text = item
                // The cell background depends on the current column count; for example spanCount 7
                // falls into the branch above 6 and gets rect_ffffff_6, while 2 to 4 columns get
                // rect_ffffff_10dp.
                if (spanCount > 10) {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffffff_2)
                } else if (spanCount > 8) {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffffff_4)
                } else if (spanCount > 6) {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffffff_6)
                } else if (spanCount > 4) {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffffff_8)
                } else {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffffff_10dp)
                }
            }
        }
        // On a correct tap, num is the round just cleared, so a stored best of 3 is replaced when
        // round 4 is cleared.
        adapter.setOnItemClick { view, pos ->
            if (list[pos] == right) {
                if (num > score) {
                    score = num
                    DataUtil.setMaxScore(mContext, score)
                }
                next()
            } else {
                showFail()
            }
        }
        // Starts with two columns; initContent later sets spanCount on this same manager each
        // round.
        gridLayoutManager = GridLayoutManager(mContext, spanCount)
        binding.rv.layoutManager = gridLayoutManager
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(itemDecoration)
    }

    fun initDialog() {
        dialog = object : CommonDialog<DialogAgreementPrivacyBinding>(mContext) {
            override fun setBinding(): DialogAgreementPrivacyBinding =
                DialogAgreementPrivacyBinding.inflate(layoutInflater)

            // setCanClose(false) leaves the button as the way out, and that button resets the game
            // before dismissing.
            override fun onInitDialog() {
                val binding = dialogBinding
                binding.tvAgree.setOnClickListener {
                    reset()
                    this@PlayStartActivity.dialog.dismiss()
                }
                binding.tvContent.gravity = Gravity.CENTER
                binding.tvExit.visibility = View.GONE
                // Title size grows by a fifth in pixels, for example 20px becomes 24px.
                binding.tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (binding.tvTitle.textSize * 1.2).toFloat()
                )
                setCanClose(false)
            }
        }
    }

    /**
     * The score shown is num - 1, the rounds cleared before the one that was failed.
     */
    fun showFail() {
        binding.progress.visibility = View.GONE
        val dialogBinding = dialog.dialogBinding
        dialogBinding.tvAgree.text = getString(R.string.restart)
        dialogBinding.tvTitle.text = getString(R.string.fail)
        dialogBinding.tvContent.text =
            String.format(getString(R.string.score_), (num - 1))
        dialog.show()
    }

    /**
     * Reached when the pool runs out; num is not incremented on that path, so it equals the rounds
     * cleared.
     */
    fun showWin() {
        countDownTimer?.cancel()
        binding.progress.visibility = View.GONE
        val dialogBinding = dialog.dialogBinding
        dialogBinding.tvAgree.text = getString(R.string.restart)
        dialogBinding.tvTitle.text = getString(R.string.success)
        dialogBinding.tvContent.text =
            String.format(getString(R.string.score_), num)
        dialog.show()
    }

    fun showStart() {
        val dialogBinding = dialog.dialogBinding
        dialogBinding.tvTitle.text = getString(R.string.app_name)
        dialogBinding.tvContent.text = getString(R.string.tip)
        dialogBinding.tvAgree.text = getString(R.string.start)
        dialog.show()
    }

    /**
     * Releases what this screen starts: the asset subscription, the countdown and the banner.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        countDownTimer?.cancel()
        bannerControl?.destroy()
    }

    /**
     * Continues the game after the interstitial, which set isPause in next.
     */
    override fun onResume() {
        super.onResume()
        if (num > 0 && isPause) {
            nextStart()
        }
    }

    fun next() {
        // For example, clearing round 5 (num 5) opens the interstitial and stops the timer, and
        // nextStart then runs from onResume; after rounds 1 to 4 play continues at once.
        if (num > 0 && num % 5 == 0 && TTAdManagerHolder.sInit) {
            AdCpActivity.start(mContext)
            isPause = true
            countDownTimer?.cancel()
            binding.progress.visibility = View.GONE
        } else {
            nextStart()
        }
    }

    /**
     * The grid is widened first so that initContent builds with the new size; at 14 columns it
     * stays at 14.
     */
    fun nextStart() {
        if (spanCount < maxSpanCount) {
            spanCount++
        }
        if (initContent()) {
            num++
            binding.tvNum.text = num.toString()
            startTimer()
        } else {
            showWin()
        }
        isPause = false
    }

    /**
     * Refills the pool and returns to two columns and round 1; the timer only starts if a pair
     * could be drawn.
     */
    fun reset() {
        usedList.clear()
        usedList.addAll(localList)
        spanCount = 2
        num = 1
        if (initContent()) {
            binding.tvNum.text = num.toString()
            startTimer()
        }
    }

    /**
     * Returns false once a single pair remains, so that pair is never played; with 10 loaded pairs
     * at most 9 rounds run.
     */
    fun initContent(): Boolean {
        if (usedList.size == 1) {
            return false
        }
        gridLayoutManager.spanCount = spanCount
        var randomIndex = Random.nextInt(0, usedList.size)
        usedList[randomIndex].let {
            right = it.right
            normal = it.normal
        }
        usedList.removeAt(randomIndex)
        // Cell spacing shrinks as columns grow and stops shrinking at 8 columns; on a
        // 1080-pixel-wide screen, 2 columns give 8 * 1080 / 375 = 23.04 and 8 or more give 5.76.
        val cappedSpanCount = if (spanCount > 8) 8 else spanCount
        // The previous decoration is removed before its replacement is added, so the offsets do
        // not add up round after round.
        binding.rv.removeItemDecoration(itemDecoration)
        itemDecoration =
            GridItemDecoration((10 - cappedSpanCount) * ScreenUtil.getScreenWidth()
                .toFloat() / 375)
        binding.rv.addItemDecoration(itemDecoration)
        // The grid is spanCount by spanCount cells, all showing normal, with exactly one cell
        // replaced by right. For example 2 columns gives 4 cells and 14 columns gives 196.
        val cellCount = spanCount * spanCount
        // The old size is captured before clearing so the removal notice covers every previous
        // cell.
        val size = list.size
        list.clear()
        adapter.notifyItemRangeRemoved(0, size)
        for (i in 0 until cellCount) {
            list.add(normal)
        }
        // Picks the single target cell among spanCount * spanCount positions.
        randomIndex = Random.nextInt(0, list.size)
        list[randomIndex] = right
        adapter.notifyItemRangeInserted(0, list.size)
        binding.tvRight.text = right
        return true
    }

    override fun setListener() {
        // Restart resets straight away without showing the dialog.
        clickView(binding.tvRestart).subscribe {
            reset()
        }
        clickView(binding.tvPrivacy).subscribe {
            WebviewUrlActivity.startWebView(
                mContext,
                getString(R.string.guide_agreement_url),
                getString(R.string.guide_agreement)
            )
        }
        clickView(binding.tvZan).subscribe {
            startActivity(MenuActivity::class.java)
        }
    }

    /**
     * Cancels any running countdown first so only one timer drives the progress bar and the
     * timeout.
     */
    private fun startTimer() {
        countDownTimer?.cancel()
        binding.progress.visibility = View.VISIBLE
        countDownTimer =
            PauseCountDownTimer(
                totalTimeCountInMilliseconds,
                1000,
                object : PauseCountDownTimer.OnCountDownListener {
                    override fun onTick(millisUntilFinished: Long) {
                        // Remaining time as a percentage, for example 9000 ms left of 15000 gives
                        // 60.
                        val p =
                            millisUntilFinished.toFloat() / totalTimeCountInMilliseconds * 100
                        binding.progress.progress = p.toInt()
                    }

                    // Running out of time is treated like a wrong tap.
                    override fun onFinish() {
                        showFail()
                    }
                })
        countDownTimer?.start()
    }
}
