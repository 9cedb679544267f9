/*
 * Turns the column list of one database table into a Java entity source file. createEntityModel
 * copies each column's names, remarks, Java and SQL types and primary-key flag into a TableModel,
 * and getPOToString builds the text of a toString body. generateEntity puts both into a PoModel,
 * renders the entity FreeMarker template into memory, then writes the result as
 * <BeanName>Entity.java under the output path. generateEntity and createEntityModel read element 0
 * of the vector for table-level names, so an empty vector throws.
 */
package com.renvaria.codegenerate.db;

import com.renvaria.codegenerate.model.po.ColumnModel;
import com.renvaria.codegenerate.model.po.PoModel;
import com.renvaria.codegenerate.model.po.TableModel;
import com.renvaria.codegenerate.ui.UiUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GenerateEntity
{
	public static void generateEntity(String schemeName, String sOutputPath, String sDBPackagePath,
		Vector<TableColumn> ColumnsInTable)throws Exception{
		
		// The bean name comes from the first column only, so every column in the vector is taken
		// to belong to one table.
		String			sJavaBeanName = ColumnsInTable.get(0).getTableBeanUName(); //表的JavaBean的名字
		
		//构建数据对象,freemark所需要的对象
		TableModel tm=createEntityModel(schemeName,ColumnsInTable);
		// Rendering goes to memory first, so no file is created if template processing throws.
		StringWriter out=new StringWriter();
		PoModel cif= new PoModel();
		// Lower-cased, with the semicolon appended here: "Com.App.Db" becomes "com.app.db;".
		cif.setPackages(sDBPackagePath.toLowerCase()+";");
		cif.setUsers("generator.example");//根据需求进行设置
		cif.setVersion("1.0");
		cif.setName(sJavaBeanName);
		
		cif.setToStringMethodBody(getPOToString(ColumnsInTable));
    	 cif.setTablemodel(tm);  	
     	
   	    // Templates load from a folder under the project root, and Constants.TEMPATE_ENTITYNAME
   	    // must name a file inside it.
   	    File f=new File(UiUtils.getProjectRoot()+ Constants.TEMPATE_PATH);
   	    Configuration cfg=new Configuration();
   	    cfg.setDirectoryForTemplateLoading(f);
   	    cfg.setDefaultEncoding("utf-8");
   	    
   	    Template template=cfg.getTemplate(Constants.TEMPATE_ENTITYNAME);
   	    //将所需要生成的对象传入
   	    template.process(cif, out);
   	    //将生成的内容,写入文件
   	    Tools.createFile(sOutputPath,sJavaBeanName + "Entity.java",out.toString());
	}
	/**
	 * 构建对象模型
	 * @param schemeName
	 * @param ColumnsInTable
	 * @return
	 * @throws Exception
	 */
	public static TableModel createEntityModel(String schemeName,Vector<TableColumn> ColumnsInTable) throws Exception{
		// Builds one ColumnModel per column, in vector order. columnName holds the lower-first
		// bean name while columnUName holds the raw database column name.
		TableModel tm=new TableModel();
    	ColumnModel cm;
    	TableColumn colum;
    	List<ColumnModel> clist=new ArrayList<ColumnModel>();
		int len=ColumnsInTable.size();
		for (int i = 0; i < len; i++){
			colum = ColumnsInTable.get(i);
			cm=new ColumnModel();
			//获取列名或字段名称
			String sColumnBeanName = colum.getColumBeanLName(); //首字母小写对应实体属性名称
			String sSetColumnBeanName = colum.getColumBeanUName(); //首字母大写对应实体方法中的属性名称
			
			cm.setColumnName(sColumnBeanName);
			cm.setColumnUName(colum.getColumnName());
			cm.setColumnMethodName(sSetColumnBeanName);
			cm.setColumnRemarks(colum.getRemarks());
			cm.setColumnJAVAType(colum.getJAVADataType());
			cm.setColumnSQLType(colum.getDataType());
			cm.setPrimaryKey(colum.isPrimaryKey());
			clist.add(cm);
		}
		tm.setColumnlist(clist);
		tm.setTableName(ColumnsInTable.get(0).getTableName());
		tm.setSchemeName(schemeName);
		return tm;
	}	
	/**
	 * Builds Java string-concatenation text. For columns a and b it returns [a="+a+",b="+b+"]" and
	 * for a single column a it returns [a="+a+"]". An empty vector leaves the loop unrun and gives
	 * [+"]".
	 */
	public static String getPOToString(Vector<TableColumn> ColumnsInTable) throws SQLException {
		StringBuffer returnbuffer = new StringBuffer();
		returnbuffer.append("[");
		TableColumn colum;
		String tempName;
		int iLen = ColumnsInTable.size()-1;		
		for (int i = 0 ; i <= iLen; i++){
			colum = ColumnsInTable.get(i);
			
			tempName = colum.getColumBeanLName();
			
			if(i==iLen){
				if(i==0){
					returnbuffer.append(tempName).append("=").append("\"").append("+").append(tempName);
				}else{
					returnbuffer.append("\",").append(tempName).append("=").append("\"").append("+").append(tempName);
				}
			}else{
				if(i==0){
					returnbuffer.append(tempName).append("=").append("\"").append("+").append(tempName).append("+");
				}else{
					returnbuffer.append("\",").append(tempName).append("=").append("\"").append("+").append(tempName).append("+");
				}
			}
		}
		returnbuffer.append("+\"]\"");
		return returnbuffer.toString();
	}
}
