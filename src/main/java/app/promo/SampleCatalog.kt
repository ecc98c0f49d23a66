/*
 * Builds hard-coded lists of sample entries. Each entry holds a name, two android.resource URIs
 * that point at bundled raw resources (the second at one whose name ends in _audio), and a fixed
 * duration text. The URIs are made from the app's package name and a raw resource id, so a Context
 * is needed only for packageName. Both functions hold the same named entries in the same order;
 * the full list also begins with one extra entry whose four fields are empty strings. Nothing is
 * cached: each call builds and returns a new list.
 */
package app.promo

import android.content.Context
import model.Celebrity as PersonItem
import com.calmezo.fake.call.prank.fakechat.R

/**
 * This object holds no state. The model is imported under the alias PersonItem, so these
 * constructor calls create model.Celebrity objects.
 */
object SampleCatalog {
    fun getSampleItems(context: Context): List<PersonItem> = arrayListOf(
        PersonItem("", "", "", ""),
        PersonItem(
            "Aika",
            "android.resource://${context.packageName}/${R.raw.aika}",
            "android.resource://${context.packageName}/${R.raw.aika_audio}",
            "00:40"
        ),
        PersonItem(
            "Akari Niimura",
            "android.resource://${context.packageName}/${R.raw.akari_niimura}",
            "android.resource://${context.packageName}/${R.raw.akari_niimura_audio}",
            "00:34"
        ),
        PersonItem(
            "Masako Rina",
            "android.resource://${context.packageName}/${R.raw.masako_rina}",
            "android.resource://${context.packageName}/${R.raw.masako_rina_audio}",
            "00:52"
        ),
        PersonItem(
            "Yui Hatano",
            "android.resource://${context.packageName}/${R.raw.yui_hatano}",
            "android.resource://${context.packageName}/${R.raw.yui_hatano_audio}",
            "00:43"
        ),
        PersonItem(
            "Ariana Grande",
            "android.resource://${context.packageName}/${R.raw.arianagrande}",
            "android.resource://${context.packageName}/${R.raw.arianagrande_audio}",
            "00:18"
        ),
        PersonItem(
            "Cristiano Ronaldo",
            "android.resource://${context.packageName}/${R.raw.cristiano_ronaldo}",
            "android.resource://${context.packageName}/${R.raw.cristiano_ronaldo_audio}",
            "00:27"
        ),
        PersonItem(
            "Messi",
            "android.resource://${context.packageName}/${R.raw.messi}",
            "android.resource://${context.packageName}/${R.raw.messi_audio}",
            "00:17"
        ),
        PersonItem(
            "Lisa",
            "android.resource://${context.packageName}/${R.raw.lisa}",
            "android.resource://${context.packageName}/${R.raw.lisa_audio}",
            "00:14"
        ),
        PersonItem(
            "Rose",
            "android.resource://${context.packageName}/${R.raw.rose}",
            "android.resource://${context.packageName}/${R.raw.rose_audio}",
            "00:34"
        ),
        PersonItem(
            "Santa Clause",
            "android.resource://${context.packageName}/${R.raw.santa_clause}",
            "android.resource://${context.packageName}/${R.raw.santa_clause_audio}",
            "00:34"
        ),
        PersonItem(
            "Taylor Swift",
            "android.resource://${context.packageName}/${R.raw.taylor_swift}",
            "android.resource://${context.packageName}/${R.raw.taylor_swift_audio}",
            "00:34"
        ),
        PersonItem(
            "Snow White",
            "android.resource://${context.packageName}/${R.raw.snow_white}",
            "android.resource://${context.packageName}/${R.raw.snow_white_audio}",
            "00:15"
        ),
        PersonItem(
            "Batman",
            "android.resource://${context.packageName}/${R.raw.batman}",
            "android.resource://${context.packageName}/${R.raw.batman_audio}",
            "00:16"
        ),
        PersonItem(
            "Cinderella",
            "android.resource://${context.packageName}/${R.raw.cinderella}",
            "android.resource://${context.packageName}/${R.raw.cinderella_audio}",
            "00:26"
        ),
        PersonItem(
            "Minion",
            "android.resource://${context.packageName}/${R.raw.minion}",
            "android.resource://${context.packageName}/${R.raw.minion_audio}",
            "00:15"
        ),
        PersonItem(
            "Peppa Pig",
            "android.resource://${context.packageName}/${R.raw.peppa_pig}",
            "android.resource://${context.packageName}/${R.raw.peppa_pig_audio}",
            "00:15"
        ),
        PersonItem(
            "Pikachu",
            "android.resource://${context.packageName}/${R.raw.pikachu}",
            "android.resource://${context.packageName}/${R.raw.pikachu_audio}",
            "00:25"
        ),
        PersonItem(
            "Superman",
            "android.resource://${context.packageName}/${R.raw.superman}",
            "android.resource://${context.packageName}/${R.raw.superman_audio}",
            "00:22"
        )
    )

    /**
     * Returns the same 18 named entries as getSampleItems without the leading empty one, so every
     * item here has a name, both URIs and a duration. Durations are text such as 00:40 and are not
     * parsed here; the longest is 00:52 on the third entry and the shortest is 00:14 on the
     * eighth. Nothing links the two lists, so an entry changed in one function, such as a new raw
     * resource or duration, has to be changed in the other as well to keep them matching.
     */
    fun getSampleItemsCompact(context: Context): List<PersonItem> = arrayListOf(
        PersonItem(
            "Aika",
            "android.resource://${context.packageName}/${R.raw.aika}",
            "android.resource://${context.packageName}/${R.raw.aika_audio}",
            "00:40"
        ),
        PersonItem(
            "Akari Niimura",
            "android.resource://${context.packageName}/${R.raw.akari_niimura}",
            "android.resource://${context.packageName}/${R.raw.akari_niimura_audio}",
            "00:34"
        ),
        PersonItem(
            "Masako Rina",
            "android.resource://${context.packageName}/${R.raw.masako_rina}",
            "android.resource://${context.packageName}/${R.raw.masako_rina_audio}",
            "00:52"
        ),
        PersonItem(
            "Yui Hatano",
            "android.resource://${context.packageName}/${R.raw.yui_hatano}",
            "android.resource://${context.packageName}/${R.raw.yui_hatano_audio}",
            "00:43"
        ),
        PersonItem(
            "Ariana Grande",
            "android.resource://${context.packageName}/${R.raw.arianagrande}",
            "android.resource://${context.packageName}/${R.raw.arianagrande_audio}",
            "00:18"
        ),
        PersonItem(
            "Cristiano Ronaldo",
            "android.resource://${context.packageName}/${R.raw.cristiano_ronaldo}",
            "android.resource://${context.packageName}/${R.raw.cristiano_ronaldo_audio}",
            "00:27"
        ),
        PersonItem(
            "Messi",
            "android.resource://${context.packageName}/${R.raw.messi}",
            "android.resource://${context.packageName}/${R.raw.messi_audio}",
            "00:17"
        ),
        PersonItem(
            "Lisa",
            "android.resource://${context.packageName}/${R.raw.lisa}",
            "android.resource://${context.packageName}/${R.raw.lisa_audio}",
            "00:14"
        ),
        PersonItem(
            "Rose",
            "android.resource://${context.packageName}/${R.raw.rose}",
            "android.resource://${context.packageName}/${R.raw.rose_audio}",
            "00:34"
        ),
        PersonItem(
            "Santa Clause",
            "android.resource://${context.packageName}/${R.raw.santa_clause}",
            "android.resource://${context.packageName}/${R.raw.santa_clause_audio}",
            "00:34"
        ),
        PersonItem(
            "Taylor Swift",
            "android.resource://${context.packageName}/${R.raw.taylor_swift}",
            "android.resource://${context.packageName}/${R.raw.taylor_swift_audio}",
            "00:34"
        ),
        PersonItem(
            "Snow White",
            "android.resource://${context.packageName}/${R.raw.snow_white}",
            "android.resource://${context.packageName}/${R.raw.snow_white_audio}",
            "00:15"
        ),
        PersonItem(
            "Batman",
            "android.resource://${context.packageName}/${R.raw.batman}",
            "android.resource://${context.packageName}/${R.raw.batman_audio}",
            "00:16"
        ),
        PersonItem(
            "Cinderella",
            "android.resource://${context.packageName}/${R.raw.cinderella}",
            "android.resource://${context.packageName}/${R.raw.cinderella_audio}",
            "00:26"
        ),
        PersonItem(
            "Minion",
            "android.resource://${context.packageName}/${R.raw.minion}",
            "android.resource://${context.packageName}/${R.raw.minion_audio}",
            "00:15"
        ),
        PersonItem(
            "Peppa Pig",
            "android.resource://${context.packageName}/${R.raw.peppa_pig}",
            "android.resource://${context.packageName}/${R.raw.peppa_pig_audio}",
            "00:15"
        ),
        PersonItem(
            "Pikachu",
            "android.resource://${context.packageName}/${R.raw.pikachu}",
            "android.resource://${context.packageName}/${R.raw.pikachu_audio}",
            "00:25"
        ),
        PersonItem(
            "Superman",
            "android.resource://${context.packageName}/${R.raw.superman}",
            "android.resource://${context.packageName}/${R.raw.superman_audio}",
            "00:22"
        )
    )
}
