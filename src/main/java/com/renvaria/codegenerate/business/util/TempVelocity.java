/*
 * Turns a one-line formula made of names from a fixed lookup table into a version that uses the
 * table's English identifiers, then renders a FreeMarker template with both versions and prints
 * the result. generate builds the template data, parseData splits the formula and fills it in, and
 * getEnName does each name lookup. A name missing from the table becomes "errorVal" instead of
 * stopping the run. Nothing is written to disk; the rendered text only goes to standard output.
 */
package com.renvaria.codegenerate.business.util;

import com.renvaria.codegenerate.business.Constants;
import com.renvaria.codegenerate.db.Tools;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TempVelocity {

    /**
     * Runs generate on one fixed sample formula of the form name=1-name/name, so the template can
     * be checked on the console.
     */
    public static void main(String[] args) {
        String cnFunc = "\u6d60\uff49\u6522\u9a9e\u51b2\u5f74\u59e3\u6d98\u57c4=1-\u6d60\uff49\u6522\u9a9e\u51b2\u5f74\u93b4\u612d\u6e70/\u6d60\uff49\u6522\u9a9e\u51b2\u5f74\u93b6\u30e4\u73af";
        generate(cnFunc);
    }

    /**
     * Any failure, from a missing Temp.ftl to a formula without "=", is caught here and printed as
     * a stack trace, and no rendered text is printed.
     */
    public static void generate(String cnFunc) {
        try {
            File f = new File(Tools.getPath() + Constants.TEMPATE_PATH);// 模板在工程中的地址
            // Template lookup is relative to the folder set on the next line, so that call must
            // come before getTemplate.
            Configuration cfg = new Configuration();
            cfg.setDirectoryForTemplateLoading(f);
            StringWriter out = new StringWriter();
            Template template = cfg.getTemplate("Temp.ftl", "UTF-8");

            Map<String, Object> data = new HashMap<String, Object>();

            data.put("cnFunc", cnFunc);
            // parseData reads cnFunc from this map and adds enFunc, result and propertyList to it,
            // so the template can use all four keys.
            parseData(data);

            template.process(data, out);
            System.out.println(out.toString());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: data holds a String under cnFunc. Example: for A=1-B/C, where the table maps A
     * to x, B to y and C to z, result is x and propertyList is [y, z]. enFunc is the formula with
     * those names swapped for their identifiers, and digits and operators are left as written.
     */
    public static void parseData(Map<String, Object> data) {
        String cnFunc = (String) data.get("cnFunc");
        // The name before the first "=" becomes result. An unknown name falls back to "errorVal",
        // so resultEn is never null in the later replacement.
        String result = cnFunc.split("=")[0];
        String resultEn = getEnName(result);
        if (resultEn == null) {
            resultEn = "errorVal";
        }
        // Index 1 is the text between the first and second "=", and later parts are ignored. Input
        // with no "=", or like "A=" with nothing after it, throws ArrayIndexOutOfBoundsException
        // here because split drops trailing empty parts.
        String propertyStr = cnFunc.split("=")[1];
        List<String> propertyList = new ArrayList<String>();

        // Each find returns a maximal run of characters in this range, so digits and operators
        // separate one name from the next.
        String regxpropertyStr = "[\u4e00-\u9fa5]+";
        Pattern pattern = Pattern.compile(regxpropertyStr, Pattern.CASE_INSENSITIVE);// 忽略大小写的写法
        Matcher matcher = pattern.matcher(propertyStr);
        List<String> cnNameList = new ArrayList<String>();
        // enFunc starts as the whole formula, left side included, so a right-side name is also
        // rewritten wherever it appears on the left.
        String enFunc = cnFunc;
        // A name that appears twice is collected twice, so its identifier is added to propertyList
        // twice.
        while (matcher.find()) {
            String tempGroup = matcher.group();
            cnNameList.add(tempGroup);
        }
        for (String cnName : cnNameList) {
            String enName = getEnName(cnName);
            if (enName == null) {
                enName = "errorVal";
            }
            propertyList.add(enName);
            // The boundaries mean a name is replaced only as a whole word, not where it ends or
            // starts another name. The name itself is used as a regular expression.
            enFunc = enFunc.replaceAll("\\b" + cnName + "\\b", enName);
        }
        // The result name is swapped last, as a regular expression without word boundaries, over
        // the whole string.
        enFunc = enFunc.replaceAll(result, resultEn);
        data.put("enFunc", enFunc);
        data.put("result", resultEn);
        data.put("propertyList", propertyList);
    }

    /**
     * Returns the identifier for an exact key match, or null when the name is not a key. The table
     * is built anew on each call.
     */
    public static String getEnName(String cnName) {
        Map<String, String> keyReflect = new HashMap<String, String>();
        keyReflect.put("\u6e1a\u6d9c\u63e3\u6d60\u950b\u7278", "goodsMoney");
        keyReflect.put("\u9417\u2542\u67a1\u93b4\u612d\u6e70", "materielFee");
        keyReflect.put("\u6769\u612f\u5782", "freight");
        keyReflect.put("\u74a7\u72b2\u6427\u93b4\u612d\u6e70", "freeGift");
        keyReflect.put("\u59ab\ufffd\u5a34\u5b2b\u579a\u93c8\ufffd", "detectPer");
        keyReflect.put("\u68f0\u52ee\ue178\u6d60\u8235\u669f", "preNumber");
        keyReflect.put("\u6d5c\u0443\u6427\u93b4\u612d\u6e70", "productCost");
        keyReflect.put("\u9352\u55d5\u97e9\u95b2\ufffd", "shareReward");
        keyReflect.put("\u9a9e\u51b2\u5f74\u935e\ue1bb\u73af", "platPrice");
        keyReflect.put("\u9a9e\u51b2\u5f74\u6d7c\u6a3b\u512c\u9352\ufffd", "platCoupon");
        keyReflect.put("\u9a9e\u51b2\u5f74\u95bf\ufffd\u935e\ue1bd\u579a\u93c8\ufffd", "platSaleCost");
        keyReflect.put("\u9a9e\u51b2\u5f74\u93ac\u7ed8\u579a\u93c8\ufffd", "platAllCost");
        keyReflect.put("\u9a9e\u51b2\u5f74\u59e3\u6d98\u57c4", "platProfit");
        keyReflect.put("\u9a9e\u51b2\u5f74\u59e3\u6d98\u57c4\u941c\ufffd", "platProfitRate");
        keyReflect.put("\u9352\u6fc8\u9a87\u9352\u55d5\u97e9\u752f\u5823\u7e51\u9352\ufffd", "primaryShareReward");
        keyReflect.put("\u6942\u6a3c\u9a87\u9352\u55d5\u97e9\u752f\u5823\u7e51\u9352\ufffd", "seniorShareReward");
        keyReflect.put("\u9352\u55d5\u97e9\u935a\u5ea1\u94a9\u9359\u7248\u6e36\u6d63\u5ea2\u763a\u9352\u2543\u5dfc",
                "afterSharePlatLowestProfit");
        keyReflect.put("\u6dc7\u51ae\u6522\u6d60\u950b\u7278", "promotPrice");
        keyReflect.put("\u6dc7\u51ae\u6522\u6d5c\u0443\u6427\u93b4\u612d\u6e70", "promotCost");
        keyReflect.put("\u6dc7\u51ae\u6522\u6d7c\u6a3b\u512c\u9352\ufffd", "promotCoupon");
        keyReflect.put("\u6dc7\u51ae\u6522\u93ac\u7ed8\u579a\u93c8\ufffd", "promotAllCost");
        keyReflect.put("\u6dc7\u51ae\u6522\u59e3\u6d98\u57c4", "promotProfit");
        keyReflect.put("\u6dc7\u51ae\u6522\u59e3\u6d98\u57c4\u941c\ufffd", "promotProfitRate");
        keyReflect.put("\u6dc7\u51ae\u6522\u9352\u6fc8\u9a87\u9352\u55d5\u97e9\u752f\u5823\u7e51\u9352\ufffd",
                "promotPrimaryShareReward");
        keyReflect.put("\u6dc7\u51ae\u6522\u6942\u6a3c\u9a87\u9352\u55d5\u97e9\u752f\u5823\u7e51\u9352\ufffd",
                "promotSeniorShareReward");
        keyReflect.put("\u6dc7\u51ae\u6522\u9352\u55d5\u97e9\u935a\u5ea1\u94a9\u9359\u7248\u6e36\u6d63\u5ea2\u763a\u9352\ufffd",
                "promotAfterShareLowestProfit");
        keyReflect.put("\u6d5c\u0447\u6522\u9471\u65c2\u6d18\u93b6\u30e4\u73af", "psUionPrice");
        keyReflect.put("\u6d5c\u0447\u6522\u9471\u65c2\u6d18\u5a13\u72bb\u4ebe\u93b4\u612d\u6e70", "psUnionChannelCost");
        keyReflect.put("\u9471\u65c2\u6d18\u59e3\u6d98\u57c4\u941c\ufffd", "psUnionProfitRate");
        keyReflect.put("\u95b2\u56ea\u5598\u5a13\u72bb\u4ebe\u93b6\u30e4\u73af", "channelPrice");
        keyReflect.put("\u95b2\u56ea\u5598\u5a13\u72bb\u4ebe\u93b4\u612d\u6e70", "purchaseChannelCost");
        keyReflect.put("\u95b2\u56ea\u5598\u59e3\u6d98\u57c4\u941c\ufffd", "purchaseChannelProfitRate");
        keyReflect.put("\u6d60\uff49\u6522\u9a9e\u51b2\u5f74\u93b6\u30e4\u73af", "agentPrice");
        keyReflect.put("\u6d60\uff49\u6522\u9a9e\u51b2\u5f74\u93b4\u612d\u6e70", "agentCost");
        keyReflect.put("\u6d60\uff49\u6522\u9a9e\u51b2\u5f74\u59e3\u6d98\u57c4", "agentProfit");
        keyReflect.put("\u7487\u66de\u6086\u6e1a\u6d9c\u63e3\u6d60\u950b\u7278", "shichiGoodsMoney");
        keyReflect.put("\u7487\u66de\u6086\u935e\ue1bb\u73af", "shichiPrice");
        keyReflect.put("\u7487\u66de\u6086\u6d60\u82a5\u669f", "shichiNumber");
        keyReflect.put("\u7487\u66de\u6086\u93b4\u612d\u6e70", "shichiCost");
        keyReflect.put("\u7487\u66de\u6086\u9352\u2542\u9f0e", "shichiProfit");
        keyReflect.put("\u7ec9\ue21a\u578e\u6d63\u8de8\u6564\u941c\ufffd", "integralUseRate");
        keyReflect.put("\u6d94\u7248\u589c\u93bb\u612d\u579a", "ticheng");
        keyReflect.put("\u6769\u612f\u60c0\u93bb\u612e\u5063", "operateRate");
        keyReflect.put("\u9352\u6fc8\u9a87\u9352\u55d5\u97e9\u752f\u5823\u7e51\u9410\ufffd", "primaryAgentRate");
        keyReflect.put("\u6942\u6a3c\u9a87\u9352\u55d5\u97e9\u752f\u5823\u7e51\u9410\ufffd", "seniorAgentRate");
        keyReflect.put("\u5a13\u72bb\u4ebe\u93b7\u64b3\u774d\u93bb\u612e\u5063", "channelExpRate");
        keyReflect.put("\u5a13\u72bb\u4ebe\u7f01\u5b58\u59e2\u93bb\u612e\u5063", "channelProRate");
        keyReflect.put("\u675e\ue103\u5904\u7490\u572d\u5dfc", "transAccountRate");
        keyReflect.put("\u93b9\u71bb\ufffd\ufffd", "lossRate");
        keyReflect.put("\u9352\u55d5\u97e9\u95b2\u621e\u762e\u6e1a\ufffd", "shareRewardRate");
        // HashMap.get returns null for any absent key, a null name included.
        return keyReflect.get(cnName);
    }
}
