/*
 * Swing window that gathers the settings for entity generation and then starts it. At build time
 * it lists, in a combo box, the properties files found in the classpath root. Selecting one loads
 * that file into the shared prop field and copies its output path, package and schema entries into
 * the text fields. The generate button splits the table text into names and passes them to
 * UiUtils.generateEntity, together with prop, the field values and the createAllTable flag that
 * the check box sets.
 */
package com.renvaria.codegenerate.ui;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class EntityGenWindow extends JFrame {
	private JTextField tf_outputDir;
	private JTextField tf_dbPackage;
	private JTextField tf_dbName;
	private JTextArea ta_tableList;
	/**
	 * Replaced, not merged, on every combo selection. It is null until the first selection, which
	 * happens only when at least one properties file exists.
	 */
	private Properties prop;
	/**
	 * False by default; only the all-tables check box toggles it.
	 */
	private boolean createAllTable;
	

	public static void main(String[] args) {
		EventQueue.invokeLater(() -> new EntityGenWindow().setVisible(true));
	}

	/**
	 * Create the Frame
	 */
	public EntityGenWindow() {
		initComponents();
	}
	
	private void initComponents(){
		setBounds(100, 100, 746, 464);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		setTitle("\u9422\u71b8\u579a\u7039\u70b0\u7d8b\u93c2\u56e6\u6b22");
		// With a null layout, every component is placed by the absolute setBounds calls below, so
		// moving one means editing its coordinates by hand.
		panel.setLayout(null);
		
		JLabel lblTableList = new JLabel("\u741b\u3125\u6095\u9352\u6944\u3003");
		lblTableList.setHorizontalAlignment(SwingConstants.LEFT);
		lblTableList.setVerticalAlignment(SwingConstants.TOP);
		lblTableList.setBounds(40, 66, 89, 15);
		panel.add(lblTableList);
		
		JLabel lblPropFile = new JLabel("\u93c1\u7248\u5d41\u6434\u64bb\u53a4\u7f03\ue1bd\u6783\u6d60\ufffd");
		lblPropFile.setBounds(40, 29, 89, 15);
		panel.add(lblPropFile);
		
		JComboBox comboBox = new JComboBox();
		comboBox.setBounds(139, 26, 249, 21);
		// Items are filled in before the combo box is shown. The first one is loaded into prop
		// once the fields below exist.
		initPropCombobox(comboBox);
		panel.add(comboBox);
		
		ta_tableList = new JTextArea();
		ta_tableList.setTabSize(4);
		ta_tableList.setBounds(139, 62, 516, 157);
		panel.add(ta_tableList);
		
		JLabel lblOutputDir = new JLabel("\u6748\u64b3\u56ad\u93c2\u56e6\u6b22\u6fb6\ufffd");
		lblOutputDir.setBounds(40, 243, 89, 15);
		panel.add(lblOutputDir);
		
		tf_outputDir = new JTextField();
		tf_outputDir.setBounds(139, 240, 413, 21);
		panel.add(tf_outputDir);
		tf_outputDir.setColumns(10);
		
		JLabel lblDbPackage = new JLabel("CLASS\u9356\u546d\u6095");
		lblDbPackage.setBounds(40, 283, 89, 15);
		panel.add(lblDbPackage);
		
		tf_dbPackage = new JTextField();
		tf_dbPackage.setColumns(10);
		tf_dbPackage.setBounds(139, 280, 413, 21);
		panel.add(tf_dbPackage);
		
		JLabel lblDbName = new JLabel("\u93c1\u7248\u5d41\u6434\u64b3\u6095\u7ec9\ufffd");
		lblDbName.setBounds(40, 320, 89, 15);
		panel.add(lblDbName);
		
		tf_dbName = new JTextField();
		tf_dbName.setColumns(10);
		tf_dbName.setBounds(139, 320, 413, 21);
		panel.add(tf_dbName);
		
		JButton btnGenerate = new JButton("\u9422\u71b8\u579a\u93c2\u56e6\u6b22");
		btnGenerate.addActionListener(e->{
			//按换行和逗号拆分表名
			List<String> tableNameList = new ArrayList<>();
			String tableNameStr = ta_tableList.getText();
			// Names are split on newlines, then each line on commas, with no trimming or removal
			// of duplicates. For example, 'a,b' followed by 'c' on the next line gives [a, b, c],
			// ' b' keeps its leading space, and an empty text area yields one empty name.
			String[]  tableNameLines  =  tableNameStr.split("\n");
			for (int i = 0; i < tableNameLines.length; i++) {
				String tableNameLine = tableNameLines[i];
				String[]  tableNameCommaArr  =  tableNameLine.split(",");
				for (int j = 0; j < tableNameCommaArr.length; j++) {
					tableNameList.add(tableNameCommaArr[j]);
				}
			}
			//按钮状态改变
			JButton eBtn=(JButton) e.getSource();
			
			try {
				// The whole generation runs here, on the event thread, before the dialog below is
				// shown.
				eBtn.setEnabled(false);
				// Uses the prop that the selected settings file loaded. When createAllTable is set,
				// UiUtils discards tableNameList and reads every table in the schema.
				UiUtils.generateEntity(prop,tf_dbPackage.getText(),tf_outputDir.getText(),tf_dbName.getText(),tableNameList,createAllTable);
				JOptionPane.showMessageDialog(this, "\u9422\u71b8\u579a\u7039\u5c7e\u579a", "\u93bb\u612e\u305a\u6dc7\u2103\u4f05", JOptionPane.INFORMATION_MESSAGE);
				//按钮状态改变
				eBtn.setEnabled(true);
			} catch (Exception e1) {
				// Any exception from connecting or generating lands here. The trace goes to the
				// console, the dialog shows the exception's message, and the button is re-enabled
				// on this path as well.
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "\u9422\u71b8\u579a\u6fb6\u8fab\u89e6", "\u7eef\u8364\u7cba\u93b6\u30e9\u654a\u951b\ufffd" 
				+ e1.getMessage(), JOptionPane.INFORMATION_MESSAGE);
				eBtn.setEnabled(true);
			}
		});
		btnGenerate.setBounds(319, 360, 113, 38);
		panel.add(btnGenerate);
		
		JLabel lblTableListHint = new JLabel("(\u95ab\u6940\u5f7f\u9352\u55db\u6ba7\u93b4\u6828\u5d32\u741b\ufffd)");
		lblTableListHint.setVerticalAlignment(SwingConstants.TOP);
		lblTableListHint.setHorizontalAlignment(SwingConstants.LEFT);
		lblTableListHint.setBounds(40, 85, 101, 15);
		panel.add(lblTableListHint);
		
		//二级窗口选择文件路径
		JButton btnChooseDir = new JButton("\u95ab\u590b\u5ae8\u93c2\u56e6\u6b22");
		btnChooseDir.addActionListener(e->{
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			// Browsing starts from the path in the output field; cancelling leaves the field
			// unchanged.
			fileChooser.setCurrentDirectory(new File(tf_outputDir.getText()));
			int status = fileChooser.showOpenDialog(this);
			if (status == JFileChooser.APPROVE_OPTION) {
				File selectedFile = fileChooser.getSelectedFile();
				tf_outputDir.setText(selectedFile.getPath());
			}
		});
		
		btnChooseDir.setBounds(562, 239, 93, 23);
		panel.add(btnChooseDir);
		
		JCheckBox chckbxAllTables = new JCheckBox("\u93b5\ufffd\u93c8\u590e\u3003");
		chckbxAllTables.setBounds(408, 26, 82, 21);
		chckbxAllTables.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				JCheckBox tempCheck = (JCheckBox) e.getSource();
				// Checking the box disables the table text area, but its text stays and is still
				// split and passed on. UiUtils ignores that list while the flag is true.
				if(tempCheck.isSelected()){
					createAllTable =true;
					//让文本区不可编辑
					ta_tableList.setEnabled(false);
				}else{
					createAllTable =false;
					ta_tableList.setEnabled(true);
				}
			}
		});
		panel.add(chckbxAllTables);
		
		// Selecting the first item fires the listener, which loads that file and fills the fields.
		if (comboBox.getItemCount() > 0) {
			comboBox.setSelectedIndex(0);
		}
	}

	/**
	 * 初始化配置文件下拉框
	 * 
	 * @param comboBox
	 */
	@SuppressWarnings("unchecked")
	private void initPropCombobox(JComboBox comboBox) {
		// Reads the same classpath-root directory that the selection listener later loads files
		// from, so each file is found by its bare name.
		String binDirPath = UiUtils.getProjectRoot();
		File binDir = new File(binDirPath);
		File[] sonFileArr = binDir.listFiles();
		for (int i = 0; i < sonFileArr.length; i++) {
			File sonFile = sonFileArr[i];
			String sonFileName = sonFile.getName();
			// Matching uses only the name suffix, in listFiles order, which the File API does not
			// guarantee to be sorted. The first item, and so the default settings, therefore
			// depend on that order.
			if (sonFileName.endsWith("properties")) {
				comboBox.addItem(sonFileName);
			}
		}

		// The listener is attached after the items are added, so filling the list loads nothing.
		// initComponents selects the first item at its end, and each later selection loads a file.
		comboBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String propertyName = ((JComboBox) e.getSource()).getSelectedItem().toString();

				String binDir = UiUtils.getProjectRoot();
				Properties prop = new Properties();
				try (FileInputStream fis = new FileInputStream(new File(binDir + File.separator + propertyName))) {
					prop.load(fis);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				// 设置属性，后续处理使用
				EntityGenWindow.this.prop = prop;

				// Keys are case-sensitive and are read exactly as spelled here. A missing key
				// gives null, which setText treats as empty text.
				tf_outputDir.setText(prop.getProperty("OutputPath"));
				tf_dbPackage.setText(prop.getProperty("packageName"));
				tf_dbName.setText(prop.getProperty("SchameName"));
			}
		});
	}
}
