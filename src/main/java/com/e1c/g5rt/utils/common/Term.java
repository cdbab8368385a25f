/*
 * Represents a name with an English and a Russian form, stored as a one-name variant when both
 * forms match and a two-name variant otherwise. The term factories intern results through a
 * bounded Guava cache whose loader returns its key, so equal terms usually share one instance; the
 * termNoCache factories skip that step. Callers read a form via en, ru or inLang, and match text
 * with hasValue.
 */
package com.e1c.g5rt.utils.common;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.io.Serializable;

public abstract class Term implements Serializable {
    /**
     * The first term added under a given equality becomes the canonical instance; once the
     * 5000-entry limit evicts it, a later equal term becomes canonical instead, so identity checks
     * cannot replace equals.
     */
    private static final LoadingCache<Term, Term> TERM_CACHE
        = CacheBuilder.newBuilder().maximumSize(5_000)
            .build(new CacheLoader<Term, Term>() {
                @Override
                public Term load(Term key) {
                    return key;
                }
            });

    public static Term termNoCache(String enName, String ruName) {
        // Choosing the single-name variant here keeps one shape per value: term("Name", "Name")
        // equals term("Name"), since equals on the two variants never crosses classes.
        if (enName.equals(ruName)) {
            return new OneLanguageTerm(enName);
        } else {
            return new TwoLanguageTerm(enName, ruName);
        }
    }

    public static Term termNoCache(String name) {
        return new OneLanguageTerm(name);
    }

    public static Term term(String enName, String ruName) {
        return TERM_CACHE.getUnchecked(termNoCache(enName, ruName));
    }

    public static Term term(String name) {
        return TERM_CACHE.getUnchecked(termNoCache(name));
    }

    /**
     * Declared after TERM_CACHE so the static initializer has the cache ready when it runs.
     */
    public static final Term EMPTY = term("");

    public abstract String en();
    public abstract String ru();
    public abstract String inLang(LangAlias langAlias);
    public abstract boolean hasValue(String value);
    public abstract boolean isSingleLanguage();

    /**
     * The private constructor limits subclasses to the two nested variants.
     */
    private Term() {}

    private static final long serialVersionUID = 9157077689997392626L;

    private static final class TwoLanguageTerm extends Term {
        private final String enName;
        private final String ruName;

        private TwoLanguageTerm(String enName, String ruName) {
            G5Preconditions.checkArgumentNotNull(enName, "EnName should not be null.");
            G5Preconditions.checkArgumentNotNull(ruName, "RuName should not be null.");

            this.enName = enName;
            this.ruName = ruName;
        }

        @Override
        public String toString() {
            return String.format("%s / %s", enName, ruName);
        }

        @Override
        public String en() {
            return enName;
        }

        @Override
        public String ru() {
            return ruName;
        }

        @Override
        public String inLang(LangAlias langAlias) {
            // Only the Russian alias with a non-empty ruName yields ruName; term("Name", "") in
            // Russian returns "Name", and every other alias returns enName.
            if (langAlias == LangAlias.Russian) {
                if (!ruName.isEmpty()) {
                    return ruName;
                }
            }
            return enName;
        }

        @Override
        public boolean hasValue(String value) {
            return value.equals(enName) || value.equals(ruName);
        }

        @Override
        public boolean isSingleLanguage() {
            return false;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            TwoLanguageTerm that = (TwoLanguageTerm) o;

            if (!enName.equals(that.enName))
                return false;
            return ruName.equals(that.ruName);
        }

        @Override
        public int hashCode() {
            int result = enName.hashCode();
            // Combines both names like String.hashCode, so swapping en and ru gives a different
            // hash and, by equals, a different term.
            result = 31 * result + ruName.hashCode();
            return result;
        }
    }

    private static final class OneLanguageTerm extends Term {
        private final String enName;

        private OneLanguageTerm(String name) {
            G5Preconditions.checkArgumentNotNull(name, "Name should not be null.");

            enName = name;
        }

        @Override
        public String en() {
            return enName;
        }

        @Override
        public String ru() {
            return enName;
        }

        @Override
        public String inLang(LangAlias langAlias) {
            // The alias is ignored because both languages share the one stored name.
            return enName;
        }

        @Override
        public boolean hasValue(String value) {
            // Only the stored name matches, and the comparison is case-sensitive.
            return value.equals(enName);
        }

        @Override
        public boolean isSingleLanguage() {
            return true;
        }

        @Override
        public int hashCode() {
            return enName.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            OneLanguageTerm other = (OneLanguageTerm) obj;
            return enName.equals(other.enName);
        }

        @Override
        public String toString() {
            return enName;
        }
    }
}
