/*
 * Holds shared text pieces and file names for the generators in this package, such as the template
 * folder and the DAO template name that GenerateDao loads.
 */
package com.renvaria.codegenerate.db;

public class Constants {

    /**
     * 一些基本符号与变量
     */
    public static final String LINE = "\r\n";
    public static final String TAB = "\t";

    public static final String NUM_TYPE = "NUMBER";

    public static String[] SCOPES = { "public", "private", "protected" };

    /**
     * 生成代码中需要用到的一些字符串定义
     */
    public static String STATIC = "static";
    public static String[] FILE_TYPE = { "class", "interface" };
    public static String[] SUFFIX = { "PO", "Dao", "Impl", "DaoImpl" };
    public static String SERIAL = "java.io.Serializable";
    public static String SERIAL_NUM = "private static final long serialVersionUID = 1L;";
    /**
     * GenerateDao reads these by index: 0 return, 1 get, 2 set, 3 void, 4 "this.". Reordering them
     * changes the generated code.
     */
    public static String[] KEY_WORD = { "return", "get", "set", "void", "this." };

    public static String TEMPATE_PATH = "/com/renvaria/base/template/";// 模板的路径
    public static String TEMPATE_DAONAME = "DAOTemplate.ftl";// DAO模板
    public static String TEMPATE_PONAME = "POTemplate.ftl";
    public static String TEMPATE_ENTITYNAME = "EntityTemplate.ftl";

    public static String TEMPATE_CREATE_TABLE_NAME = "createTableTemplate.ftl";

    public static String ISNULL = "= null;";
}
