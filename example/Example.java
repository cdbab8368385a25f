/*
 * Command-line demo: builds a term from the first two arguments and prints it with its Russian
 * form, prints the third as a normalized decimal and the fourth URL-encoded, then reads the file
 * named by the fifth and prints its length and first line.
 */
import com.e1c.g5rt.utils.common.BigDecimalUtil;
import com.e1c.g5rt.utils.common.Converter;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.utils.common.io.IOUtils;

import java.math.BigDecimal;
import java.nio.file.Path;

/**
 * Usage: Example EN_NAME RU_NAME NUMBER TEXT FILE
 */
public class Example {
    public static void main(String[] args) {
        Term term = Term.term(args[0], args[1]);
        System.out.println("term: " + term + " (ru: " + term.inLang(LangAlias.Russian) + ")");
        System.out.println("normalize(" + args[2] + "): " + BigDecimalUtil.normalize(new BigDecimal(args[2])));
        System.out.println("urlEncode(" + args[3] + "): " + Converter.urlEncode(args[3]));
        String text = IOUtils.readAsString(Path.of(args[4]));
        // orElse covers an empty file, whose lines() stream has no first element.
        System.out.println(args[4] + ": " + text.length() + " characters, first line: " + text.lines().findFirst().orElse(""));
    }
}
