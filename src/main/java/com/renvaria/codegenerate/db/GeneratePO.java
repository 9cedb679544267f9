/*
 * Turns one table's column list into a <BeanName>PO.java source file, using a package and output
 * folder derived from the table. CreatePoModel copies column names, remarks and types into a
 * TableModel, and getPOToString builds the toString body text. generatePO wraps both in a PoModel,
 * renders the PO FreeMarker template into memory and then writes the file.
 */
package com.renvaria.codegenerate.db;

import com.renvaria.codegenerate.model.po.ColumnModel;
import com.renvaria.codegenerate.model.po.PoModel;
import com.renvaria.codegenerate.model.po.TableModel;
import com.renvaria.codegenerate.tools.StringUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GeneratePO
{
	public static void generatePO(String sOutputPath, String sDBPackagePath,
			Vector<TableColumn> ColumnsInTable) throws Exception
	{

		String sJavaBeanName = ColumnsInTable.get(0).getTableBeanUName(); // 表的JavaBean的名字
		String sTableName = ColumnsInTable.get(0).getTableName();
		String sPackagePath = sDBPackagePath
				+ ColumnsInTable.get(0).getTableBeanLName();

		// 构建数据对象,freemark所需要的对象
		TableModel tm = CreatePoModel(ColumnsInTable);
		StringWriter out = new StringWriter();
		PoModel cif = new PoModel();
		cif.setPackages(sPackagePath.toLowerCase() + ";"); // 将表 名作 为包名
		cif.setUsers("generator.example");// 根据需求进行设置
		cif.setVersion("1.0");
		cif.setName(sJavaBeanName);

		cif.setToStringMethodBody(getPOToString(ColumnsInTable));
		cif.setTablemodel(tm);
		try
		{
			// Templates load from Tools.getPath(), and no default encoding is set here, so
			// FreeMarker's own default applies.
			File f = new File(Tools.getPath() + Constants.TEMPATE_PATH);
			Configuration cfg = new Configuration();
			cfg.setDirectoryForTemplateLoading(f);
			Template template = cfg.getTemplate(Constants.TEMPATE_PONAME);
			// 将所需要生成的对象传入
			template.process(cif, out);
			// 将生成的内容,写入文件
			String filePoPath = sOutputPath
					+ StringUtil.formatBeanNameFirstLow(sTableName).toLowerCase();
			// The file goes into a subfolder named from the lower-cased table name. Nothing is
			// inserted between sOutputPath and that folder name, so sOutputPath must end with a
			// separator.
			Tools.createFile(filePoPath, sJavaBeanName + "PO.java",
					out.toString());
		} catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * 构建对象模型
	 * 
	 * @param ColumnsInTable
	 * @return
	 * @throws Exception
	 */
	public static TableModel CreatePoModel(Vector<TableColumn> ColumnsInTable) throws Exception
	{
		// Unlike the entity builder, it sets no raw column name, no primary-key flag and no scheme
		// name. The table name is taken from element 0, so an empty vector throws.
		TableModel tm = new TableModel();
		ColumnModel cm;
		TableColumn colum;
		List<ColumnModel> clist = new ArrayList<ColumnModel>();
		int len = ColumnsInTable.size();
		for (int i = 0; i < len; i++)
		{
			colum = ColumnsInTable.get(i);
			cm = new ColumnModel();
			// 获取列名或字段名称
			String sColumnBeanName = colum.getColumBeanLName(); // 首字母小写对应实体属性名称
			String sSetColumnBeanName = colum.getColumBeanUName(); // 首字母大写对应实体方法中的属性名称

			cm.setColumnName(sColumnBeanName);
			cm.setColumnMethodName(sSetColumnBeanName);
			cm.setColumnRemarks(colum.getRemarks());
			cm.setColumnJAVAType(colum.getJAVADataType());
			cm.setColumnSQLType(colum.getDataType());
			clist.add(cm);
		}
		tm.setColumnlist(clist);
		tm.setTableName(ColumnsInTable.get(0).getTableName());
		return tm;
	}

	/**
	 * Gives the same output as GenerateEntity.getPOToString. With columns id and name it returns
	 * [id="+id+",name="+name+"]".
	 */
	public static String getPOToString(Vector<TableColumn> ColumnsInTable) throws SQLException
	{
		StringBuffer returnbuffer = new StringBuffer();
		returnbuffer.append("[");
		TableColumn colum;
		String tempName;
		int iLen = ColumnsInTable.size() - 1;
		for (int i = 0; i <= iLen; i++)
		{
			colum = ColumnsInTable.get(i);

			tempName = colum.getColumBeanLName();

			if (i == iLen)
			{
				if (i == 0)
				{
					returnbuffer.append(tempName).append("=").append("\"")
							.append("+").append(tempName);
				} else
				{
					returnbuffer.append("\",").append(tempName).append("=")
							.append("\"").append("+").append(tempName);
				}
			} else
			{
				if (i == 0)
				{
					returnbuffer.append(tempName).append("=").append("\"")
							.append("+").append(tempName).append("+");
				} else
				{
					returnbuffer.append("\",").append(tempName).append("=")
							.append("\"").append("+").append(tempName)
							.append("+");
				}
			}
		}
		returnbuffer.append("+\"]\"");
		return returnbuffer.toString();
	}
}
