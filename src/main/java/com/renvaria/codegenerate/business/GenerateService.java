/*
 * Renders the service implementation and the service source for one bean from a single
 * ServiceModel built out of the EnvironmentModel's package names and bean class name. The
 * ServiceImpl template is rendered, checked and written first, and the Service template second.
 * Both templates are read from the Constants template folder under Tools.getPath(). Each output is
 * checked separately against the overwrite flag, so an existing implementation file does not stop
 * the service file from being written.
 */
package com.renvaria.codegenerate.business;

import com.renvaria.codegenerate.db.Tools;
import com.renvaria.codegenerate.model.bussiness.EnvironmentModel;
import com.renvaria.codegenerate.model.bussiness.ServiceModel;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;

public class GenerateService {

	 /**
	   * 生成Service
	   * @param envirModel 生成环境信息
	   * @param coverWhenFileExists 文件已经存在是否覆盖
	   */
	 public static void generateService(EnvironmentModel envirModel,boolean coverWhenFileExists) throws Exception
	 {
		 
		 ServiceModel model;		
		try {
			model = ServiceModel.createServiceModel(envirModel.getServicePackageInfo(), envirModel.getPoPackageInfo(), envirModel.getBeanClassName(), envirModel.getUtilPackageInfo());
			//模板所在的文件夹
			File f = new File(Tools.getPath() + Constants.TEMPATE_PATH);
			//创建FreeMarker配置
			Configuration cfg = new Configuration();
			// Both templates are resolved inside this folder through the one Configuration.
			cfg.setDirectoryForTemplateLoading(f);
			
			//生成ServiceImpl
			StringWriter outServiceImpl = new StringWriter();
			Template templateServiceImpl = cfg.getTemplate(Constants.TEMPATE_SERVICEIMPLNAME, "UTF-8");
			//渲染模板
			templateServiceImpl.process(model, outServiceImpl);
			// The implementation goes into an impl subfolder, e.g. service path /src/svc and bean
			// User give /src/svc/impl/UserServiceImpl.java.
			File destFile = new File(envirModel.getServiceFilePath() + File.separator + "impl" + File.separator + model.getBeanClassName() + "ServiceImpl" + ".java");
			
			// When overwriting is off and the file exists, the rendered text is dropped and only a
			// message is printed.
			if(!coverWhenFileExists && destFile.exists()){
				System.out.println("\u93c2\u56e6\u6b22\u9422\u71b8\u579a\u951b\ufffd" + destFile.getName() + "\u93c2\u56e6\u6b22\u5bb8\u832c\u7ca1\u701b\u6a3a\u6e6a\u951b\u5c7e\u6e6d\u7455\u55d9\u6d0a\u951b\ufffd");
			}else{
				// The folder and file name here must match those checked above, or the existence
				// test would check a different file.
				Tools.createFile(envirModel.getServiceFilePath() + File.separator + "impl", model.getBeanClassName() + "ServiceImpl" + ".java", outServiceImpl.toString());	
			}
			
			//生成Service
			StringWriter outService = new StringWriter();
			// The second template is rendered only after the implementation step finishes without
			// throwing.
			Template templateService = cfg.getTemplate(Constants.TEMPATE_SERVICENAME, "UTF-8");
			//渲染模板
			templateService.process(model, outService);
			// The interface file sits directly in the service folder, e.g.
			// /src/svc/UserService.java for bean User.
			File destFile2 = new File(envirModel.getServiceFilePath() + File.separator + model.getBeanClassName() + "Service" + ".java");
			
			if(!coverWhenFileExists && destFile2.exists()){
				System.out.println("\u93c2\u56e6\u6b22\u9422\u71b8\u579a\u951b\ufffd" + destFile2.getName() + "\u93c2\u56e6\u6b22\u5bb8\u832c\u7ca1\u701b\u6a3a\u6e6a\u951b\u5c7e\u6e6d\u7455\u55d9\u6d0a\u951b\ufffd");
			}else{
				Tools.createFile(envirModel.getServiceFilePath(), model.getBeanClassName() + "Service" + ".java", outService.toString());	
			}
			
		} catch (Exception e) {
			// Failures go to the caller, so no table is reported done without its files.
			throw e;
		}
     	
		 
	 }
	
}
