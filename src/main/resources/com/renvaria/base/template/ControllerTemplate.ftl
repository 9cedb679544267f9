package ${packageInfo};

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import ${poPackageInfo}.${poClassName};
import ${serviceImplPackageInfo}.${serviceImplClassName};
import ${utilPackageInfo}.*;

@Controller
@RequestMapping("/${classUrlPath}")
public class ${controllerClassName} {

    @Autowired
    private ${serviceImplClassName} ${serviceImplFieldName};

    @RequestMapping("/list")
    @ResponseBody
    public List<${poClassName}> list() {
        return ${serviceImplFieldName}.list();
    }

    @RequestMapping("/save")
    @ResponseBody
    public int save(${poClassName} ${poFieldName}) {
        return ${serviceImplFieldName}.save(${poFieldName});
    }

    @RequestMapping("/update")
    @ResponseBody
    public int update(${poClassName} ${poFieldName}) {
        return ${serviceImplFieldName}.update(${poFieldName});
    }
}
