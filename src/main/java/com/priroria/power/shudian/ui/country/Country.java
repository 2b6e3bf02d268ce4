/*
 * Turns the fixed DATA table into Country objects. getAll walks every row in table order, parses
 * the code column to an int, and picks the Chinese or English name from the context's current
 * locale. It gives every entry the same flag drawable and returns the list unsorted. Sorting
 * relies on getSortKey, which converts the display name with PinyinConverter on first use and
 * caches the result for later calls.
 */
package com.priroria.power.shudian.ui.country;

import android.content.Context;

import androidx.annotation.NonNull;

import com.priroria.power.shudian.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 国家/地区及其电话区号。名称随界面语言取中文或英文，排序键是名称的拼音。
 */
public class Country implements SortableEntity {

    /**
     * 区号、地区代码、中文名、英文名
     */
    private static final String[][] DATA = {
            {"86", "CN", "中国", "China"},
            {"852", "HK", "中国香港", "Hong Kong"},
            {"853", "MO", "中国澳门", "Macao"},
            {"886", "TW", "中国台湾", "Taiwan"},
            {"1", "US", "美国", "United States"},
            {"1", "CA", "加拿大", "Canada"},
            {"44", "GB", "英国", "United Kingdom"},
            {"33", "FR", "法国", "France"},
            {"49", "DE", "德国", "Germany"},
            {"39", "IT", "意大利", "Italy"},
            {"34", "ES", "西班牙", "Spain"},
            {"351", "PT", "葡萄牙", "Portugal"},
            {"31", "NL", "荷兰", "Netherlands"},
            {"32", "BE", "比利时", "Belgium"},
            {"41", "CH", "瑞士", "Switzerland"},
            {"43", "AT", "奥地利", "Austria"},
            {"45", "DK", "丹麦", "Denmark"},
            {"46", "SE", "瑞典", "Sweden"},
            {"47", "NO", "挪威", "Norway"},
            {"358", "FI", "芬兰", "Finland"},
            {"353", "IE", "爱尔兰", "Ireland"},
            {"354", "IS", "冰岛", "Iceland"},
            {"352", "LU", "卢森堡", "Luxembourg"},
            {"48", "PL", "波兰", "Poland"},
            {"420", "CZ", "捷克", "Czech Republic"},
            {"421", "SK", "斯洛伐克", "Slovakia"},
            {"36", "HU", "匈牙利", "Hungary"},
            {"40", "RO", "罗马尼亚", "Romania"},
            {"359", "BG", "保加利亚", "Bulgaria"},
            {"30", "GR", "希腊", "Greece"},
            {"385", "HR", "克罗地亚", "Croatia"},
            {"386", "SI", "斯洛文尼亚", "Slovenia"},
            {"381", "RS", "塞尔维亚", "Serbia"},
            {"380", "UA", "乌克兰", "Ukraine"},
            {"375", "BY", "白俄罗斯", "Belarus"},
            {"7", "RU", "俄罗斯", "Russia"},
            {"370", "LT", "立陶宛", "Lithuania"},
            {"371", "LV", "拉脱维亚", "Latvia"},
            {"372", "EE", "爱沙尼亚", "Estonia"},
            {"90", "TR", "土耳其", "Turkey"},
            {"81", "JP", "日本", "Japan"},
            {"82", "KR", "韩国", "South Korea"},
            {"976", "MN", "蒙古", "Mongolia"},
            {"65", "SG", "新加坡", "Singapore"},
            {"60", "MY", "马来西亚", "Malaysia"},
            {"66", "TH", "泰国", "Thailand"},
            {"84", "VN", "越南", "Vietnam"},
            {"63", "PH", "菲律宾", "Philippines"},
            {"62", "ID", "印度尼西亚", "Indonesia"},
            {"673", "BN", "文莱", "Brunei"},
            {"855", "KH", "柬埔寨", "Cambodia"},
            {"856", "LA", "老挝", "Laos"},
            {"95", "MM", "缅甸", "Myanmar"},
            {"91", "IN", "印度", "India"},
            {"92", "PK", "巴基斯坦", "Pakistan"},
            {"880", "BD", "孟加拉国", "Bangladesh"},
            {"94", "LK", "斯里兰卡", "Sri Lanka"},
            {"977", "NP", "尼泊尔", "Nepal"},
            {"960", "MV", "马尔代夫", "Maldives"},
            {"7", "KZ", "哈萨克斯坦", "Kazakhstan"},
            {"998", "UZ", "乌兹别克斯坦", "Uzbekistan"},
            {"971", "AE", "阿联酋", "United Arab Emirates"},
            {"966", "SA", "沙特阿拉伯", "Saudi Arabia"},
            {"974", "QA", "卡塔尔", "Qatar"},
            {"965", "KW", "科威特", "Kuwait"},
            {"973", "BH", "巴林", "Bahrain"},
            {"968", "OM", "阿曼", "Oman"},
            {"962", "JO", "约旦", "Jordan"},
            {"961", "LB", "黎巴嫩", "Lebanon"},
            {"972", "IL", "以色列", "Israel"},
            {"98", "IR", "伊朗", "Iran"},
            {"964", "IQ", "伊拉克", "Iraq"},
            {"20", "EG", "埃及", "Egypt"},
            {"212", "MA", "摩洛哥", "Morocco"},
            {"216", "TN", "突尼斯", "Tunisia"},
            {"213", "DZ", "阿尔及利亚", "Algeria"},
            {"234", "NG", "尼日利亚", "Nigeria"},
            {"233", "GH", "加纳", "Ghana"},
            {"254", "KE", "肯尼亚", "Kenya"},
            {"255", "TZ", "坦桑尼亚", "Tanzania"},
            {"251", "ET", "埃塞俄比亚", "Ethiopia"},
            {"27", "ZA", "南非", "South Africa"},
            {"61", "AU", "澳大利亚", "Australia"},
            {"64", "NZ", "新西兰", "New Zealand"},
            {"52", "MX", "墨西哥", "Mexico"},
            {"55", "BR", "巴西", "Brazil"},
            {"54", "AR", "阿根廷", "Argentina"},
            {"56", "CL", "智利", "Chile"},
            {"57", "CO", "哥伦比亚", "Colombia"},
            {"51", "PE", "秘鲁", "Peru"},
            {"58", "VE", "委内瑞拉", "Venezuela"},
            {"593", "EC", "厄瓜多尔", "Ecuador"},
            {"598", "UY", "乌拉圭", "Uruguay"},
            {"507", "PA", "巴拿马", "Panama"},
            {"506", "CR", "哥斯达黎加", "Costa Rica"},
            {"53", "CU", "古巴", "Cuba"},
    };

    /**
     * Parsed from column 0, so "86" becomes 86. It is not unique: "1" appears for both US and CA,
     * and "7" for both RU and KZ. The code alone therefore cannot pick out one entry.
     */
    public int code;
    /**
     * Display name in the language chosen when getAll ran. It does not follow later locale
     * changes, so getAll has to be called again to get names in a new language.
     */
    public String name;
    /**
     * Despite its name, getAll fills this with the two-letter region code from column 1, such as
     * "CN", and not with a language tag.
     */
    public String locale;
    /**
     * 国旗图片的资源 id（各地区共用一张占位图）
     */
    public int flag;
    /**
     * Cache for getSortKey. It stays null until the first call.
     */
    private String sortKey;

    /**
     * sortKey is not set here, so the pinyin conversion is deferred until something actually
     * sorts.
     */
    public Country(int code, String name, String locale, int flag) {
        this.code = code;
        this.name = name;
        this.locale = locale;
        this.flag = flag;
    }

    /**
     * 全部国家/地区，界面语言为中文时用中文名，否则用英文名
     */
    public static ArrayList<Country> getAll(Context context) {
        // The locale is read from the context's configuration on every call, so each call reflects
        // the setting at that moment.
        Locale current = context.getResources().getConfiguration().locale;
        // Only the language part is compared, so any locale whose language is "zh" gets Chinese
        // names, whatever its region. A null locale or any other language gets the English names.
        boolean chinese = current != null && "zh".equals(current.getLanguage());
        ArrayList<Country> countries = new ArrayList<>();
        for (String[] row : DATA) {
            // For the row {"86", "CN", "中国", "China"} this builds Country(86, "中国" or "China",
            // "CN", flag). parseInt throws NumberFormatException if a code column ever holds
            // anything but digits.
            countries.add(new Country(Integer.parseInt(row[0]), chinese ? row[2] : row[3], row[1], R.drawable.ic_country_flag));
        }
        // A new list is built on each call, so the caller can sort or edit it without affecting
        // later calls.
        return countries;
    }

    @NonNull
    @Override
    public String getSortKey() {
        // The key is computed once from name. A later change to the public name field leaves the
        // old key in place. A failed conversion returns "", which is not null, so it is cached and
        // not retried.
        if (sortKey == null) {
            sortKey = PinyinConverter.convert(name);
        }
        return sortKey;
    }
}
