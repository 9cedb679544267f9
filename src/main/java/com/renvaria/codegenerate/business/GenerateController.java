/*
 * Renders one controller source file from the controller template, using a ControllerModel built
 * from the package names and bean class name in the given EnvironmentModel. FreeMarker loads the
 * template from the folder named in Constants, under Tools.getPath(), and renders it into memory.
 * The text is written to the environment's controller folder as <ControllerClassName>.java, unless
 * that file exists and overwriting is off; in that case only a message is printed.
 */
package com.renvaria.codegenerate.business;

import com.renvaria.codegenerate.db.Tools;
import com.renvaria.codegenerate.model.bussiness.ControllerModel;
import com.renvaria.codegenerate.model.bussiness.EnvironmentModel;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;

public class GenerateController {

	 /**
	   * 生成Controller
	   * @param envirModel 生成环境信息
	   * @param coverWhenFileExists 文件已经存在是否覆盖
	   */
	 public static void generateController(EnvironmentModel envirModel,boolean coverWhenFileExists) throws Exception
	 {
		 
		 ControllerModel model;		
		try {
			model = ControllerModel.createControllerModel(envirModel.getControllerPackageInfo(), envirModel.getPoPackageInfo(), envirModel.getServicePackageInfo(), envirModel.getBeanClassName(), envirModel.getUtilPackageInfo());
			//模板所在的文件夹
			File f = new File(Tools.getPath() + Constants.TEMPATE_PATH);
			//创建FreeMarker配置
			Configuration cfg = new Configuration();
			// Template names passed to getTemplate are resolved inside this folder.
			cfg.setDirectoryForTemplateLoading(f);
			StringWriter out = new StringWriter();
			// The template is read as UTF-8 and rendered before the existence check, so a template
			// error is thrown even when the file would be skipped.
			Template template = cfg.getTemplate(Constants.TEMPATE_CONTROLLERNAME, "UTF-8");
			//渲染模板
			template.process(model, out);
			//写文件
			//判断文件是否存在
			String destFilePath = envirModel.getControllerFilePath() + File.separator + model.getControllerClassName() + ".java" ;
			File destFile = new File(destFilePath);
			
			// With coverWhenFileExists false, an existing file is left untouched; with true it is
			// always rewritten.
			if(!coverWhenFileExists && destFile.exists()){
				System.out.println("\u93c2\u56e6\u6b22\u9422\u71b8\u579a\u951b\ufffd" + destFile.getName() + "\u93c2\u56e6\u6b22\u5bb8\u832c\u7ca1\u701b\u6a3a\u6e6a\u951b\u5c7e\u6e6d\u7455\u55d9\u6d0a\u951b\ufffd");
			}else{
				// Tools.createFile receives the folder and file name separately, matching the path
				// checked above.
				Tools.createFile(envirModel.getControllerFilePath(),model.getControllerClassName() + ".java", out.toString());	
			}
		} catch (Exception e) {
			// Any failure goes to the caller, so no table is reported done without its files.
			throw e;
		}
     	
		 
	 }
}
