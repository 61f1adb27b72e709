package mssqlpg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the SQL Server stand-in: turns T-SQL into PostgreSQL, syntactically. Method calls
 * {@code receiver.Method(args)} become {@code Method(receiver, args)}, where the receiver is a
 * column path or a parenthesised call; {@code geometry::X(} and {@code geography::X(} become the
 * schema's functions {@code geometry_X(} and {@code geography_X(}; {@code TOP n} becomes
 * {@code LIMIT n} at the end of its SELECT; table hints {@code WITH (index(...))} are dropped.
 * Text inside string literals is never changed.
 */
public class TSql {

    private static final Pattern STATIC_METHOD = Pattern.compile("\\b(geometry|geography)::(\\w+)\\s*\\(", Pattern.CASE_INSENSITIVE);
    private static final Pattern TABLE_HINT = Pattern.compile("\\bWITH\\s*\\(\\s*index\\s*\\([^()]*\\)\\s*\\)", Pattern.CASE_INSENSITIVE);
    private static final Pattern TOP = Pattern.compile("\\bTOP\\s+(\\d+)\\s+", Pattern.CASE_INSENSITIVE);
    /** SQL Server's CLR methods are PascalCase, which tells them from schema-qualified names. */
    private static final Pattern METHOD = Pattern.compile("\\.\\s*([A-Z]\\w*)\\s*\\(");

    public static String toPostgres(String sql) {
        sql = replaceAll(sql, STATIC_METHOD, m -> m.group(1) + "_" + m.group(2) + "(");
        sql = replaceAll(sql, TABLE_HINT, m -> "");
        for (Matcher m = find(sql, TOP, 0); null != m; m = find(sql, TOP, 0)) {
            int end = endOfClause(sql, m.end());
            sql = sql.substring(0, m.start()) + sql.substring(m.end(), end).stripTrailing() + " LIMIT " + m.group(1)
                    + " " + sql.substring(end);
        }
        for (Matcher m = find(sql, METHOD, 0); null != m; m = find(sql, METHOD, 0)) {
            int start = receiverStart(sql, m.start());
            int close = endOfClause(sql, m.end());
            String receiver = sql.substring(start, m.start());
            String args = sql.substring(m.end(), close).trim();
            sql = sql.substring(0, start) + m.group(1) + "(" + receiver + (args.isEmpty() ? "" : ", " + args) + ")"
                    + sql.substring(close + 1);
        }
        return sql;
    }

    private interface Replacement {
        String of(Matcher m);
    }

    private static String replaceAll(String sql, Pattern pattern, Replacement replacement) {
        StringBuilder ret_val = new StringBuilder();
        int last = 0;
        for (Matcher m = find(sql, pattern, 0); null != m; m = find(sql, pattern, m.end())) {
            ret_val.append(sql, last, m.start()).append(replacement.of(m));
            last = m.end();
        }
        return ret_val.append(sql.substring(last)).toString();
    }

    /** The first match at or after from that starts outside a string literal, or null. */
    private static Matcher find(String sql, Pattern pattern, int from) {
        Matcher m = pattern.matcher(sql);
        while (m.find(from)) {
            if (!inString(sql, m.start())) {
                return m;
            }
            from = m.start() + 1;
        }
        return null;
    }

    private static boolean inString(String sql, int position) {
        boolean in = false;
        for (int i = 0; i < position; i++) {
            if (sql.charAt(i) == '\'') {
                in = !in;
            }
        }
        return in;
    }

    /**
     * The index of the first ')' that closes the clause starting at from, or of the first ';' at
     * its level, or the end of the text.
     */
    private static int endOfClause(String sql, int from) {
        int depth = 0;
        boolean in = false;
        for (int i = from; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                in = !in;
            } else if (!in && c == '(') {
                depth++;
            } else if (!in && c == ')' && depth-- == 0) {
                return i;
            } else if (!in && c == ';' && depth == 0) {
                return i;
            }
        }
        return sql.length();
    }

    /** Where the receiver of the method whose dot is at dot begins: a column path or a call. */
    private static int receiverStart(String sql, int dot) {
        int i = dot;
        if (sql.charAt(i - 1) == ')') {
            int depth = 0;
            boolean in = false;
            for (i = i - 1; i >= 0; i--) {
                char c = sql.charAt(i);
                if (c == '\'') {
                    in = !in;
                } else if (!in && c == ')') {
                    depth++;
                } else if (!in && c == '(' && --depth == 0) {
                    break;
                }
            }
            while (i > 0 && Character.isWhitespace(sql.charAt(i - 1))) {
                i--;
            }
        }
        while (i > 0 && (Character.isLetterOrDigit(sql.charAt(i - 1)) || sql.charAt(i - 1) == '_' || sql.charAt(i - 1) == '.')) {
            i--;
        }
        return i;
    }
}
